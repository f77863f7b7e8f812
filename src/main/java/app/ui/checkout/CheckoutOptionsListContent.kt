package app.ui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.counter.ui.QuantityStepper
import app.payment.model2.PaymentEvent
import app.state.InfoState
import app.state.MechanicalCounterState
import app.theme.sizes.SuperTheme
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsModel

@Composable
private fun CheckoutOptionsListContent(
    models: List<CheckoutOptionsModel>,
    selectedIndex: Int,
    onEvent: ActionDispatcher,
) {
    val sizes = SuperTheme.LocalSuperImages.current

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = sizes.spacing.horizontal,
            vertical = sizes.spacing.vertical,
        ),
        verticalArrangement = Arrangement.spacedBy(sizes.spacing.horizontal),
    ) {
        // Options from every model go into one list, but each option still uses its own model's
        // total limit.
        models.forEach { model ->
            items(model.checkout_options) { option ->
                QuantityStepper(
                    modifier = Modifier.fillMaxWidth(),
                    counterState = MechanicalCounterState(
                        currentQuantity = option.current,
                        min = option.min,
                        max = option.max,
                        maxTotalQuantity = model.max_total_quantity ?: Int.MAX_VALUE,
                        currentTotalQuantity = selectedIndex,
                        enabled = true,
                        infoState = InfoState(
                            title = option.title,
                            price = option.price
                        ),
                    ),
                    onDirectionChange = { direction ->
                        onEvent.dispatch(
                            PaymentEvent.ProductQuantityClick(
                                productId = option.id,
                                direction = direction,
                            )
                        )
                    },
                )
            }
        }
    }
}
