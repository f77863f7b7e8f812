/*
 * Renders a tappable birth-date field as a bordered, rounded box with a label, the chosen date if
 * there is one, and a down-arrow icon at the far end. Each tap dispatches
 * SignupAction.OpenDatePickerAction(true) through the action handler taken from the composition.
 * No date state is kept here: the shown value comes only from the choosedDate parameter.
 */
package birthdate

import app.ui.action2.LocalActionHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dates.DateFormatter
import ge.tnet.superapp.R
import signup.action.SignupAction
import theme.AppTheme
import java.util.Date

@Composable
public fun BirthDateContent(modifier: Modifier = Modifier, choosedDate: Date?) {
    // The handler comes from the composition local, so the tap goes to whichever handler the
    // surrounding tree provides.
    val actionHandler = LocalActionHandler.current

    // The clip comes before the border and background, so the fill is cut to the same rounded
    // corners the border draws. The caller's modifier comes first in the chain.
    val boxedModifier = modifier
        .fillMaxWidth()
        .height(AppTheme.dimens.spacing.fieldHeight)
        .clip(RoundedCornerShape(AppTheme.dimens.radius.field))
        .border(
            AppTheme.dimens.border.field,
            AppTheme.colors.border.field,
            RoundedCornerShape(AppTheme.dimens.radius.field)
        )
        .background(AppTheme.colors.background.field)

    // The interaction source is remembered so the same instance survives recomposition. It has to
    // be supplied explicitly because the indication is null.
    val interactionSource = remember { MutableInteractionSource() }

    // Opens the date picker without a ripple indication
    val clickableModifier = boxedModifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = true
    ) {
        // The same action is sent on every tap, whether or not a date is already chosen.
        actionHandler.dispatch(SignupAction.OpenDatePickerAction(true))
    }

    // The padding arguments are start, top, end and bottom. Only the start edge uses its own
    // dimension; the other three share fieldPadding.
    val outerModifier = Modifier
        .fillMaxWidth()
        .padding(
            AppTheme.dimens.spacing.fieldPaddingStart,
            AppTheme.dimens.spacing.fieldPadding,
            AppTheme.dimens.spacing.fieldPadding,
            AppTheme.dimens.spacing.fieldPadding
        )

    Box(modifier = clickableModifier) {
        Row(
            modifier = outerModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.birth_date),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.text.body
                )
                // When the date is null, only the label is shown, with no gap spacer below it.
                if (choosedDate != null) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.spacing.fieldGap))

                    // The pattern gives the day, then the month, then a four-digit year, separated
                    // by slashes. With standard pattern letters, 5 March 1990 reads 05/03/1990.
                    val dateStr = DateFormatter.format(choosedDate, "dd/MM/yyyy")
                    Text(
                        text = dateStr,
                        style = AppTheme.typography.value,
                        color = AppTheme.colors.text.body
                    )
                }
            }
            // The weighted spacer takes all the leftover width and pushes the icon to the end
            // edge. Because of that, the Row's centred arrangement has no visible effect.
            Spacer(modifier = Modifier.weight(1.0f))
            // The icon has no content description, and it sits lower than the Row's top by
            // fieldGap.
            Icon(
                painter = painterResource(R.drawable.ic_down),
                contentDescription = null,
                modifier = Modifier.padding(top = AppTheme.dimens.spacing.fieldGap),
                tint = AppTheme.colors.icon.tint
            )
        }
    }
}
