/*
 * Builds the click target for one creation tile in a lazy list: a 108 dp category item whose click
 * sends a navigation action through the shared ActionDispatcher. The route depends on whether the
 * configured category is a vehicle. Vehicle tiles go to the ManageNorreVio screen. All other tiles
 * go back to the merchants screen for that category, carrying the current mode and query.
 */
package app.merchants.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.RenderCategoryItem
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.category.CategoryItemConfiguration
import app.navigation.args.ManageNorreVioScreenRoute
import app.navigation.args.MerchantsScreenRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType

class MerchantsCreateItemContent(
    private val events: ActionDispatcher,
    private val modeType: MerchantsModeType,
    private val state: CategoryItemConfiguration,
    private val query: String?,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        RenderCategoryItem(
            modifier = Modifier.size(108.dp),
            data = state,
            isPlaceholder = enabled,
            onClick = {
                if (state.isVehicle) {
                    // Only CREATE_FROM_TEMPLATES_AND_GROUPS maps to the groups-and-templates
                    // creation mode; every other merchants mode, VIEW included, falls back to
                    // plain CREATE.
                    val mode = if (modeType == MerchantsModeType.CREATE_FROM_TEMPLATES_AND_GROUPS)
                        ModeType.CREATE_FROM_GROUPS_AND_TEMPLATES
                    else
                        ModeType.CREATE
                    val route = ManageNorreVioScreenRoute.buildRoute(
                        mode,
                        ""
                    )
                    events.dispatch(NavigateAction(route))

                } else {
                    // The query is forwarded as groupId, and orEmpty turns a null query into an
                    // empty string.
                    val route = with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(
                        mode = modeType,
                        merchantsCategoryId = state.id,
                        groupId = query.orEmpty()
                    ) }
                    events.dispatch(NavigateAction(route))
                }
            }
        )
    }
}
