/*
 * Shows a modal error dialog driven by the passenger details contract. It collects the contract's
 * state flow and shows the stored field-error message under an error icon. To close, it sends a
 * fresh default dialog state through the contract's commands. The composable never reads
 * openDialog, so it shows the dialog whenever it is composed.
 */
package passenger.field.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import ui.button.ButtonStyle
import ui.button.TextButton as AppButton
import androidx.compose.runtime.collectAsState
import railway.passengers.PassengerDetailsContract
import app.theme.sizes.SuperTheme

@Composable
fun PassengerFieldErrorScreen(
    screen: PassengerDetailsContract
) {
    // Collecting the flow as state makes the message text recompose whenever the contract emits a
    // new state.
    val state = screen.state.collectAsState()

    // Dismissing outside the dialog does not hide anything locally; it replaces the dialog state
    // with the default, which is closed with no message.
    Dialog(
        onDismissRequest = {
            screen.commands.showFieldErrorDialog(PassengerFieldErrorDialogState())
        }
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(SuperTheme.sizes.radius.medium))
                .background(SuperTheme.colors.background.primary)
                .padding(
                    start = SuperTheme.sizes.spacing.large,
                    top = SuperTheme.sizes.spacing.extraLarge,
                    end = SuperTheme.sizes.spacing.large,
                    bottom = SuperTheme.sizes.spacing.large
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description, so accessibility services skip it.
            Image(
                painter = painterResource(ge.tnet.superapp.R.drawable.ic_error_inline),
                contentDescription = null,
                modifier = Modifier.size(SuperTheme.sizes.spacing.xxLarge)
            )

            // This is read from the latest collected state on every recomposition of the dialog
            // content.
            val errorMessage =
                state.value.passengerFieldErrorDialog.errorMessage

            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = SuperTheme.sizes.spacing.medium),
                color = SuperTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = SuperTheme.typography.bodyText2
            )

            // The cancel button sends the same reset command as a dismissal outside the dialog, so
            // both paths leave identical state.
            AppButton(
                modifier = Modifier.padding(top = SuperTheme.sizes.spacing.large),
                buttonType = ButtonStyle.Small,
                text = stringResource(ge.tnet.superapp.R.string.cancel),
                onClick = {
                    screen.commands.showFieldErrorDialog(PassengerFieldErrorDialogState())
                }
            )
        }
    }
}
