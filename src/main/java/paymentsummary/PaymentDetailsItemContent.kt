/*
 * Renders one payment-details row as a divider above a label and value pair, inset by the theme's
 * content padding. It reads the model at the given index of the list it was built with.
 */
package paymentsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppDivider as LineDivider
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import app.theme.sizes.LocalSuperImages

internal class PaymentDetailsItemContent(
    private val models: List<DetailStateModel>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            val model = models[index]
            val modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding)
            // Column places its children vertically, so the divider sits above the row.
            Column(modifier = modifier) {
                LineDivider()
                // Missing secondary titles or values become empty strings, so the row still
                // renders with a blank side.
                LabelValueRow(
                    model.secondaryTitle.orEmpty(),
                    model.value.orEmpty()
                )
            }
        }
    }
}
