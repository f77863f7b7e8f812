/*
 * Renders the checkout options as one scrollable column of quantity steppers, flattening every
 * model's options in list order. Each stepper's state combines the option's own min, max and
 * current values with its model's total cap and the shared selected count. A tap dispatches
 * PaymentEvent.ProductQuantityOnClick with the option id and direction, and the list keeps no
 * count state of its own.
 */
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
import app.theme.sizes.LocalSuperImages
import app.payment.model2.PaymentEvent
import app.state.InfoState
import app.state.MechanicalCounterState
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsModel

@Composable
internal fun CheckoutOptionsListContent(
    list: List<CheckoutOptionsModel>,
    currentSelectedItems: Int,
    eventSink: ActionDispatcher,
) {
    val sizes = LocalSuperImages.current

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = sizes.spacing.horizontal,
            vertical = sizes.spacing.vertical,
        ),
        verticalArrangement = Arrangement.spacedBy(sizes.spacing.horizontal),
    ) {
        // Each model adds its own items block without keys, so rows are identified by position. A
        // null max_total_quantity becomes Int.MAX_VALUE, which means no total cap.
        // currentSelectedItems is passed unchanged to every row.
        list.forEach { model ->
            items(model.checkout_options) { option ->
                QuantityStepper(
                    modifier = Modifier.fillMaxWidth(),
                    state = MechanicalCounterState(
                        current = option.current,
                        min = option.min,
                        max = option.max,
                        maxTotalQuantity = model.max_total_quantity ?: Int.MAX_VALUE,
                        totalQuantity = currentSelectedItems,
                        isEnabled = true,
                        info = InfoState(
                            title = option.title,
                            price = option.price
                        ),
                    ),
                    onClick = { direction ->
                        eventSink.dispatch(
                            PaymentEvent.ProductQuantityOnClick(
                                optionId = option.id,
                                type = direction,
                            )
                        )
                    },
                )
            }
        }
    }
}
