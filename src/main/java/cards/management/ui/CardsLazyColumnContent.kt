/*
 * Adds the lazy-list items for finalising a payment: a card-picker row that is always present and,
 * below it, a commission block only when a commission exists. Both items read only from
 * FinalisePaymentScreenState. The sole interaction, tapping the card row, sends a
 * PayRoute.ShowBankingCardPicker action through the given dispatcher, so this content never
 * changes state itself.
 */
package cards.management.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.finalise.FinalisePaymentScreenState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import pay.PayRoute
import app.superapp.ui.LabeledActionButton
import coil.compose.AsyncImage

fun LazyListScope.CardsLazyColumnContent(
    state: FinalisePaymentScreenState,
    dispatcher: ActionDispatcher
) {
    item {
        // The "select card" prompt is the placeholder only while no card id is set; once a card is
        // chosen the placeholder is empty and the card label shows instead.
        val label = if (state.bankingCardId == null)
            stringResource(R.string.banking_cards_management_screen_select_card_title)
        else
            ""
        // The icon slot is filled only when bankingCardIcon is non-null, loading that URL with
        // AsyncImage; a null label falls back to an empty value.
        LabeledActionButton(
            icon = state.bankingCardIcon?.let { url -> { AsyncImage(model = url, contentDescription = null) } },
            onClick = { dispatcher.dispatch(PayRoute.ShowBankingCardPicker(false)) },
            value = state.bankingCardLabel ?: "",
            placeholder = label,
            content = CardsManagementComposables.noCardIllustration,
            isClickable = true
        )
    }
    // With an empty commission string the list gets just the card row, so callers should expect
    // one or two items.
    if (state.commission.isNotEmpty()) {
        item {
            Column {
                Text(
                    stringResource(R.string.finalise_payment_commission_desc),
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.buttonRegular
                )
                Spacer(Modifier.height(LocalSuperImages.current.spacing.medium))
                // The commission string is inserted into the product_price resource as its format
                // argument rather than shown raw.
                Text(
                    stringResource(R.string.product_price, state.commission),
                    color = LocalSuperColors.current.text.primary,
                    style = LocalSuperTypography.current.headline3
                )
            }
        }
    }
}
