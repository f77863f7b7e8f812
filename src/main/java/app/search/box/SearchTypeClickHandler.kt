/*
 * Reacts to focus changes on the search field according to its search type. On gaining focus, most
 * types dispatch navigation to another screen, product categories call the optional back callback,
 * and payments, dashboard and filter do nothing. On losing focus, focus is force-cleared for every
 * type except purchase payment history and product categories.
 */
package app.search.box

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.navigation.args.MerchantsScreenRoute
import app.navigation.args.SearchScreenRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType

class SearchTypeClickHandler(
    val searchType: SearchType,
    val focusManager: FocusManager,
    val eventHandler: ActionDispatcher,
    val onBack: (() -> Unit)?,
    val isReadOnly: Boolean,
) : Function1<FocusState, Unit> {
    operator override fun invoke(it: FocusState) {
        val type = searchType
        if(it.isFocused) {
            when (type) {
                SearchType.PAYMENTS, SearchType.DASHBOARD, SearchType.FILTER -> {}
                SearchType.MERCHANTS -> {
                    // Focus is cleared before navigating, so the field does not stay focused while
                    // the merchants screen opens in view mode.
                    focusManager.clearFocus(true)
                    eventHandler.dispatch(NavigateAction(
                        MerchantsScreenRoute.buildRoute(
                            MerchantsScreenDefaultsHolder,
                            MerchantsModeType.VIEW,
                            true,
                            null,
                            null,
                            true
                        )
                    ))
                }
                SearchType.PRODUCT_CATEGORIES -> {
                    // onBack may be null, and then gaining focus has no effect for this type.
                    onBack?.invoke()
                }
                SearchType.CURRENCIES -> {
                    // A read-only field does not navigate again; otherwise it opens the currency
                    // search screen in read-only mode.
                    if (!this@SearchTypeClickHandler.isReadOnly) {
                        eventHandler.dispatch(NavigateAction(
                            SearchScreenRoute.buildRoute(
                                type,
                                isReadOnly = true
                            )
                        ))
                    }
                }
                SearchType.PURCHASE_PAYMENT_HISTORY -> {
                    // This type navigates whether or not the field is read-only, and always opens
                    // the search screen in read-only mode.
                    eventHandler.dispatch(NavigateAction(
                        SearchScreenRoute.buildRoute(
                            type,
                            isReadOnly = true
                        )
                    ))
                }
                else -> {
                    // The remaining types open an editable search screen for the same type, unless
                    // this field is already read-only.
                    if (!this@SearchTypeClickHandler.isReadOnly) {
                        eventHandler.dispatch(NavigateAction(
                            SearchScreenRoute.buildRoute(
                                type,
                                isReadOnly = false
                            )
                        ))
                    }
                }
            }
        } else {
            if (!(type == SearchType.PURCHASE_PAYMENT_HISTORY || type == SearchType.PRODUCT_CATEGORIES)){
                focusManager.clearFocus(true)
            }
        }

    }
}
