/*
 * Builds the ProductDetailsScreen route and provides the NavType for its mode argument.
 * productDetailsScreenRoute is an extension on ProductDetailsNavConfig and takes that object's
 * showShareButton and defaultMode as parameter defaults. It URL-encodes the id, encodes the title
 * twice, and writes the mode as encoded Gson JSON. navType.parseValue reads that JSON back through
 * ProductDetailsScreenModeTypeToken, while Bundle values use Parcelable storage.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import app.navigation.args.ProductDetailsNavigation.ProductDetailsNavConfig
import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType
import app.navigation.encodeUrlArgument
import gson.bundle.GsonBundle
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object ProductDetailsModeNavHelper {

    /**
     * The false argument makes this type reject null values.
     */
    val navType = object : NavType<ProductDetailsScreenModeType>(false) {
        override fun get(bundle: Bundle, key: String): ProductDetailsScreenModeType? {
            return bundle.getParcelable(key)
        }

        override fun parseValue(value: String): ProductDetailsScreenModeType {
            return GsonBundle.gson.fromJson<ProductDetailsScreenModeType>(value, ProductDetailsScreenModeTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: ProductDetailsScreenModeType) {
            bundle.putParcelable(key, value)
        }

        override val name: String
            get() = "mode"
    }

    /**
     * Defaults come from the receiver, so a call given only an id yields an empty title,
     * displayShareButton=true and the ORIGINAL_PRODUCT mode.
     */
    fun ProductDetailsNavConfig.productDetailsScreenRoute(
        productId: String,
        productTitle: String = "",
        displayShareButton: Boolean = showShareButton,
        mode: ProductDetailsScreenModeType = defaultMode
    ): String {
        // An id such as "a/b" is sent as "a%2Fb", so characters such as / or ? in the id cannot
        // break the route.
        val productIdEncoded = URLEncoder.encode(productId, StandardCharsets.UTF_8.toString())

        // Navigation percent-decodes the route once and the screen decodes the title again
        // (decodeUrlArgument), so the title is percent-encoded before the route's own encoding.
        val productTitleEncoded = URLEncoder.encode(productTitle.encodeUrlArgument(), StandardCharsets.UTF_8.toString())

        // The mode travels as JSON, which navType.parseValue turns back into a
        // ProductDetailsScreenModeType once navigation has decoded the route.
        val modeJson = GsonBundle.gson.toJson(mode)
        val modeEncoded = URLEncoder.encode(modeJson, StandardCharsets.UTF_8.toString())

        return "ProductDetailsScreen" +
                "?productId=" + productIdEncoded +
                ",productTitle=" + productTitleEncoded +
                ",displayShareButton=" + displayShareButton +
                ",mode=" + modeEncoded
    }

    /**
     * Does nothing and returns Unit, and it can only be called with a ProductDetailsNavConfig
     * receiver in scope.
     */
    fun ProductDetailsNavConfig.verifyReceiver() = Unit

}
