package app.topup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.CommandAction
import ge.tnet.superapp.R
import io.BottomSheetLayoutComponent
import androidx.compose.material.Text
import payment3.ConfirmPayment
import topup.ConfirmPaymentArgs

/**
 * Shows a bottom sheet whose pay action is always enabled and never loading. The amount is
 * inserted into the action title.
 */
@Composable
fun ConfirmPaymentContent(args: ConfirmPaymentArgs) {
    val colors = LocalSuperColors.current

    BottomSheetLayoutComponent(
        title = stringResource(R.string.topup_confirm_payment),
        isLoading = false,
        primaryAction = CommandAction(
            label = stringResource(R.string.topup_confirm_payment_action_pay, args.amount),
            enabled = true,
            action = ConfirmPayment.NoInput
        ),
        backgroundColor = colors.palette.accent,
        content = {
            args.breakdownItems.forEach {
                // Adds one text line per breakdown item, in list order. An empty list leaves only
                // the title and action.
                Text(
                    text = stringResource(
                        R.string.topup_confirm_payment_breakdown_item_format,
                        it.title
                    ),
                    style = LocalSuperTypography.current.bodyText3,
                    color = LocalSuperColors.current.palette.primaryText
                )
            }
        }
    )
}
