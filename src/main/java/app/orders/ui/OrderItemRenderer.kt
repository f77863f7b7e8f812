/*
 * Draws one entry of an orders list by index inside a lazy list item, choosing between a date
 * header and an order card by the entry's type. The shared UiState drives placeholders: while it
 * is Loading, both the header text and the card render as placeholders, and card clicks do
 * nothing. In any other state, a click dispatches a navigation action built from the order id.
 * Entries of any other type draw nothing, so they take no space in the list.
 */
package app.orders.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.height
import app.navigation.encodeUrlArgument
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.card.ItemCard
import app.theme.sizes.SuperTheme
import app.ui.DottedLine
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.extensions.defaultPlaceholder
import androidx.compose.foundation.lazy.LazyItemScope
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersUiModel
import androidx.compose.material.Text

/** LAZY ORDER ITEM RENDERER */
internal class OrderItemRenderer(
    private val items: List<OrdersUiModel>,
    private val state: UiState,
    private val navigator: ActionDispatcher,
) {
    /** Renders a date header or an order card followed by a divider, depending on the item's type. */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Only a valid index into items may be passed, since the model is read from the list
        // before it is matched by type.
        when (val model = items[index]) {
            is OrdersUiModel.Date -> {
                // Section spacing above each date header separates it from the previous group of
                // orders.
                Spacer(
                    modifier = Modifier.height(SuperTheme.LocalSuperImages.current.spacing.section),
                )
                // The date text gets a circular placeholder while loading, and item spacing below
                // it before the first card.
                Text(
                    modifier = Modifier
                        .padding(
                            bottom = SuperTheme.LocalSuperImages.current.spacing.item,
                        )
                        .defaultPlaceholder(
                            visible = state is UiState.Loading,
                            shape = CircleShape,
                        ),
                    text = model.date,
                    style = SuperTheme.LocalSuperTypography.current.bodyText3,
                    color = SuperTheme.LocalSuperColors.current.text.secondary,
                )
            }

            is OrdersUiModel.OrderedItemModel -> {
                // Clicks are ignored while the state is Loading, so a placeholder card cannot open
                // a details screen.
                ItemCard(
                    item = model.configuredData,
                    onClick = {
                        if (state != UiState.Loading) {
                            navigator.dispatch(
                                NavigateAction(
                                    buildString {
                                        // The route is the screen name plus an orderId query
                                        // parameter, for example OrderDetailsScreen?orderId=
                                        // followed by the id after it passes through
                                        // encodeUrlArgument.
                                        append("OrderDetailsScreen")
                                        append("?orderId=")
                                        append(model.configuredData.orderId.encodeUrlArgument())
                                    },
                                ),
                            )
                        }
                    },
                    isPlaceholder = state is UiState.Loading,
                )
                // Each card is followed by a dotted divider, padded vertically by the item
                // spacing.
                DottedLine(
                    modifier = Modifier.padding(
                        vertical = SuperTheme.LocalSuperImages.current.spacing.item,
                    ),
                )
            }

            else -> Unit
        }
    }
}
