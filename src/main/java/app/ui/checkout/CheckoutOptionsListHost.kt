/*
 * Forwards the given checkout option models unchanged to CheckoutOptionsContent as its list.
 */
package app.ui.checkout

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsModel

@Composable
internal fun CheckoutOptionsListHost(
    models: List<CheckoutOptionsModel>,
) {
    CheckoutOptionsContent(list = models)
}
