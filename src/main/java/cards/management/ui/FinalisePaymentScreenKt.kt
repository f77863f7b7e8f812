/*
 * Builds the payment finalisation screen as a toolbar title, a scrollable payment list and a pay
 * button, placed by one ConstraintLayout. FinalisePaymentScreen reads the view model's state and
 * hands parts of it to the three child composables. Each child tags its own root with a
 * FinalisePaymentLayoutId, and the ConstraintSet finds it by that id, so the ids in the set and in
 * the children must match. The list items get the action dispatcher from the composition, while
 * the button carries the Pay action in its model.
 */
package cards.management.ui

import app.ui.action2.LocalActionDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.ActionButton
import components.AppText
import app.ui.LoadingIndicator
import app.ui.action2.ActionButtonModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.finalisePayment.vm.FinalisePaymentScreenViewModel
import payactions.PayScreenAction as FinalisePaymentAction
import app.payment.finalise.FinalisePaymentScreenState
import app.theme.sizes.LocalAppColors
import theme.LocalAppDimens

@Composable
internal fun FinalisePaymentScreen(
    model: FinalisePaymentScreenViewModel = hiltViewModel()
) {
    // Calling collectAsState without an initial value means model.state must be a StateFlow; each
    // new state recomposes the whole screen.
    val viewState by model.state.collectAsState()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background.primary),
        constraintSet = ConstraintSet {
            // A ref only takes effect when a child uses the same layoutId; a child with no
            // matching id is left unconstrained.
            val toolbarRef = createRefFor(FinalisePaymentLayoutId.TOOLBAR_CONTENT)
            val mainRef = createRefFor(FinalisePaymentLayoutId.MAIN_CONTENT)
            val bottomRef = createRefFor(FinalisePaymentLayoutId.BOTTOM_CONTENT)

            constrain(toolbarRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
            constrain(mainRef) {
                top.linkTo(toolbarRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // negative margin lets the content reach slightly under the bottom button
                bottom.linkTo(bottomRef.top, margin = (-15).dp)
                // With fillToConstraints, the list is exactly as tall as the space from the
                // toolbar's bottom to 15dp below the button's top, so long content scrolls and
                // does not push the button away.
                height = Dimension.fillToConstraints
            }
            constrain(bottomRef) {
                // Together with fillToConstraints, the -1.5dp side margins make the button 3dp
                // wider than the parent, and the -1dp bottom margin moves it 1dp past the bottom
                // edge.
                start.linkTo(parent.start, margin = (-1.5).dp)
                end.linkTo(parent.end, margin = (-1.5).dp)
                bottom.linkTo(parent.bottom, margin = (-1).dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
    ) {
        ToolbarTitle(title = viewState.title)
        // Children draw in call order, so the button, placed after the list, covers the 15dp
        // overlap.
        PaymentContent(state = viewState)
        PaymentActionButton(
            enabled = viewState.isValidToProceed,
            price = viewState.fullAmount,
        )
        // drawn last so it covers the rest of the screen
        if (viewState.state is UiState.Loading) {
            LoadingIndicator()
        }
    }
}

@Composable
fun PaymentActionButton(enabled: Boolean, price: String) {
    // The label nests resources: the price is first formatted through product_price, and that text
    // is then inserted into the payment action string.
    ActionButton(
        modifier = Modifier.layoutId(FinalisePaymentLayoutId.BOTTOM_CONTENT),
        model = ActionButtonModel(
            stringResource(
                R.string.payment_summary_screen_payment_action,
                stringResource(R.string.product_price, price),
            ),
            enabled,
            FinalisePaymentAction.Pay,
        ),
        icon = {},
    )
}

@Composable
fun PaymentContent(state: FinalisePaymentScreenState) {
    // The dispatcher is read here, during composition, because the lazy item content that receives
    // it is not a composable scope where the local can be read.
    val actionDispatcher = LocalActionDispatcher.current
    LazyColumn(
        modifier = Modifier
            .background(LocalAppColors.current.background.primary)
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(
                start = LocalAppDimens.current.spacing.screenHorizontal,
                end = LocalAppDimens.current.spacing.screenHorizontal,
            )
            .layoutId(FinalisePaymentLayoutId.MAIN_CONTENT),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing.listItem),
    ) {
        CardsLazyColumnContent(state, actionDispatcher)
    }
}

@Composable
fun ToolbarTitle(title: String) {
    AppText(
        modifier = Modifier.layoutId(FinalisePaymentLayoutId.TOOLBAR_CONTENT),
        text = title,
    )
}
