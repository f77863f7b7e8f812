/*
 * Draws a consent row of an animated checkbox and underlined text for one CheckBoxType. The
 * checked state is not kept here: tapping the row dispatches an action with the negated checked
 * value through the ambient action handler, and the caller must pass the new state back in.
 * Tapping the text instead reports the type's url and title through onUrlClick.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionConfidentialityPolicyChecked as ConfidentialityPolicyCheckedAction
import app.ui.action2.ActionPermissionsChecked as PermissionsCheckedAction
import app.ui.checkbox.AnimatedCheckBox
import androidx.compose.foundation.layout.Spacer
import app.ui.action2.LocalActionHandler
import ge.tnet.superapp.core.data.model.CheckBoxType

@Composable
fun PermissionCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    text: String,
    type: CheckBoxType = CheckBoxType.PERMISSIONS,
    onUrlClick: ((url: String?, String) -> Unit)? = null
) {
    val dispatch = LocalActionHandler.current

    // Used only by the text's clickable. The row remembers a separate source, so the two click
    // targets keep separate interaction state.
    val interactionSource = remember { MutableInteractionSource() }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the click lambda.
    val getTitle = stringResource(type.title)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Checkbox,
                onClick = {
                    when (type) {
                        // Only PERMISSIONS and POLICY map to an action, and any other type makes
                        // the row click do nothing. For example, checked = true on POLICY
                        // dispatches ConfidentialityPolicyCheckedAction(false).
                        CheckBoxType.PERMISSIONS -> {
                            dispatch.dispatch(PermissionsCheckedAction(!checked))
                        }

                        CheckBoxType.POLICY -> {
                            dispatch.dispatch(ConfidentialityPolicyCheckedAction(!checked))
                        }

                        else -> Unit
                    }
                }
            )
    ) {
        AnimatedCheckBox(
            modifier = Modifier.size(LocalSuperSizes.current.component.checkBox),
            checked = checked
        )
        Spacer(
            modifier = Modifier.width(LocalSuperSizes.current.spacing.checkBoxText)
        )
        // The text has its own clickable, so taps on it go to onUrlClick rather than toggling the
        // row. With onUrlClick null, such a tap does nothing.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onUrlClick?.invoke(type.url, getTitle)
                    }
                ),
            color = LocalSuperColors.current.text.primary,
            textDecoration = TextDecoration.Underline,
            style = LocalSuperTypography.current.headline3
        )
    }
}
