/*
 * Handles a deep link by reading its id query parameter and dispatching one navigation action.
 * With an id it goes to the merchants route in view mode for that id, and with a missing or empty
 * id it goes to the Payments route.
 */
package product.deeplink

import android.net.Uri
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.navigation.args.MerchantsScreenRoute.buildRoute
import deeplink.DeepLinkHandler2
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType

internal class ProductDetailsDeepLink(
    val navigator: ActionDispatcher
) : DeepLinkHandler2 {

    val pattern: String

    override fun routeName(): String = pattern

    init {
        with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.ProductDetailsNavConfig.verifyReceiver() }
        pattern = "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}"
    }

    override fun handle(uri: Uri) {
        val productId = uri.getQueryParameter("id")

        val hasProductId = productId.isNullOrEmpty().not()
        val merchantsRoute = when {
            // The !! cannot throw here, because hasProductId already rules out null.
            hasProductId -> MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(
                mode = MerchantsModeType.VIEW,
                merchantsCategoryId = productId!!
            )
            else -> "Payments"
        }

        // Both targets navigate with inclusive set. restoreState is true only for the Payments
        // fallback, so a link with no id, or with an empty id=, restores the Payments state.
        val navigateAction = NavigateAction(
            destination = merchantsRoute,
            inclusive = true,
            restoreState = hasProductId.not()
        )

        navigator.dispatch(navigateAction)
    }

}
