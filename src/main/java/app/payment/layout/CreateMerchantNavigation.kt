/*
 * A callable that, when invoked, dispatches navigation to the merchants screen in create mode; a
 * true skipNavigation makes each call do nothing.
 */
package app.payment.layout

import app.navigation.args.MerchantsScreenRoute
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType

class CreateMerchantNavigation(
    private val dispatcher: ActionDispatcher,
    private val skipNavigation: Boolean
) : () -> Unit {
    override fun invoke() {
        if (!skipNavigation) {
            dispatcher.dispatch(
                NavigateAction(
                    destination = with(MerchantsScreenRoute) {
                        MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(mode = MerchantsModeType.CREATE)
                    }
                )
            )
        }
    }
}
