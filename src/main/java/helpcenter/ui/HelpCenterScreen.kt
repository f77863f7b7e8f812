/*
 * Renders the help center list and the screen that hosts it. TermsAndConditionsItem wraps
 * HelpCenterComposables.termsAndConditionsButton in a ToolbarScreen, and that lambda draws
 * HelpCenterContent. HelpCenterContent is a LazyColumn of four HelpOptionRow items, each followed
 * by a DottedLine. Three items navigate by dispatching a NavigateAction through
 * LocalActionDispatcher. The return-form item instead uses an onClick that opens a Custom Tab.
 * HelpOptionRow is shared by all four and uses showAsButton to choose between an icon button and a
 * switch.
 */
package helpcenter.ui

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.Action
import app.ui.action2.LocalActionDispatcher
import app.ui.scaffold2.ToolbarScreen
import app.ui.DottedLine
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CheckBoxType
import ge.tnet.superapp.core.ui.models.UiState

/**
 * A titled row ending in an icon button or a switch. Interacting with it dispatches [action]
 * when one is given, otherwise calls [onClick].
 */
@Composable
fun HelpOptionRow(
    title: String,
    showAsButton: Boolean,
    icon: Int = R.drawable.ic_horizontal_more,
    checked: Boolean = false,
    action: Action? = null,
    onClick: (() -> Unit)? = null,
) {
    // CompositionLocals can only be read during composition, not inside click callbacks, so the
    // dispatcher is read here and captured by both branches below.
    val actionDispatcher = LocalActionDispatcher.current
    Row(
        modifier = Modifier.padding(vertical = LocalSuperSizes.current.spacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.bodyText3,
        )
        // The weighted spacer takes all leftover width, which pushes the trailing button or switch
        // to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        if(showAsButton){
            IconButton(
                onClick = {
                    if (action != null) {
                        // A non-null action takes priority, and onClick is ignored even when both
                        // are supplied.
                        actionDispatcher.dispatch(action)
                    } else {
                        // When neither action nor onClick is given, the tap does nothing.
                        onClick?.invoke()
                    }
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(LocalSuperColors.current.background.icon)
                    .size(30.dp)
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null
                )
            }
        } else {
            // The switch is controlled by the caller. checked only comes from the parameter, and
            // the new value handed to onCheckedChange is discarded. The toggle therefore changes
            // only when the caller recomposes the row with a different checked value.
            Switch(
                checked = checked, onCheckedChange = {
                    if (action != null) {
                        actionDispatcher.dispatch(action)
                    } else {
                        onClick?.invoke()
                    }
                },
                interactionSource = remember { MutableInteractionSource() },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = LocalSuperColors.current.brand.primary,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = LocalSuperColors.current.neutral.secondary,
                    uncheckedTrackAlpha = 1f,
                )
            )
        }
    }
}
@Composable
fun TermsAndConditionsItem() {
    // This always passes UiState.OK, so ToolbarScreen is never given a loading or error state from
    // here.
    ToolbarScreen(
        uiState = UiState.OK,
        title = stringResource(R.string.settings_terms_and_conditions),
        content = HelpCenterComposables.termsAndConditionsButton
    )
}
@Composable
fun HelpCenterContent() {
    // The context is taken during composition so that the return-form onClick below, which runs
    // outside composition, can start the activity with it.
    val context = LocalContext.current
    // Horizontal and top padding come from the spacing scale, while the bottom uses the
    // component-level listBottomPadding.
    LazyColumn(
        contentPadding = PaddingValues(
            start = LocalSuperSizes.current.spacing.medium,
            end = LocalSuperSizes.current.spacing.medium,
            top = LocalSuperSizes.current.spacing.large,
            bottom = LocalSuperSizes.current.components.listBottomPadding,
        )
    ) {
        // The predefined cards all have a LazyItemScope receiver, so each fills one list item
        // unchanged.
        item(content = HelpCenterComposables.confidentialityPolicyCard)
        item(content = HelpCenterComposables.permissionsCard)
        item(content = HelpCenterComposables.returnPolicyCard)
        // This item is built inline because it launches a Custom Tab through onClick instead of
        // dispatching an action.
        item {
            HelpOptionRow(
                title = stringResource(R.string.return_form),
                onClick = {
                    // Opens the return form in a custom tab
                    CustomTabsIntent.Builder().build().run {
                        // A new CustomTabsIntent is built on every tap, and its intent gets the
                        // RETURN_FORM URL as data before launch.
                        intent.setData(Uri.parse(CheckBoxType.RETURN_FORM.url))
                        // No start animations were set on the builder, so startAnimationBundle is
                        // null and the tab opens with default transitions.
                        ContextCompat.startActivity(context, intent, startAnimationBundle)
                    }
                },
                action = null,
                showAsButton = true,
                icon = R.drawable.ic_arrow
            )
            // This separator matches the DottedLine that each predefined card draws after its row.
            DottedLine()
        }

    }
}
