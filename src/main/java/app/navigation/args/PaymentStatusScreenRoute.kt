/*
 * Builds the PaymentStatusScreen route string and supplies the nav type that reads its
 * cardProcessingType argument. buildRoute URL-encodes the string arguments and turns
 * cardProcessingType into JSON with gson before encoding it. parseValue turns that JSON back into
 * a value through CardProcessingTypeToken, and inside bundles the value is stored as a Parcelable.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import ge.tnet.superapp.core.data.model.CardProcessingType
import androidx.navigation.NavType
import gson.bundle.GsonBundle.gson

object PaymentStatusScreenRoute {
    val cardProcessingTypeNavType = object : NavType<CardProcessingType>(false) {
        override fun get(bundle: Bundle, key: String) = bundle.getParcelable<CardProcessingType>(key)

        override val name: String get() = "cardProcessingType"

        // Parses the string form with gson.fromJson. The token's type supplies the target type.
        override fun parseValue(value: String): CardProcessingType = gson.fromJson(value, CardProcessingTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: CardProcessingType) {
            bundle.putParcelable(key, value)
        }
    }

    fun buildRoute(
        paymentId: String,
        cardProcessingType: CardProcessingType,
        requestId: String = "",
        noSecondaryButton: Boolean = true,
        analyticsScreenName: String = "payment status",
    ): String {
        val paymentIdEncode = paymentId.encodeUrlArgument()
        // Keep this toJson call matched to the fromJson call in parseValue, or routes built here
        // will fail to parse.
        val cardProcessingTypeEncode = gson.toJson(cardProcessingType).encodeUrlArgument()
        val requestIdEncode = requestId.encodeUrlArgument()
        val analyticsScreenNameEncode = analyticsScreenName.encodeUrlArgument()
        return "PaymentStatusScreen?paymentId=$paymentIdEncode,cardProcessingType=$cardProcessingTypeEncode,requestId=$requestIdEncode,noSecondaryButton=$noSecondaryButton,analyticsScreenName=$analyticsScreenNameEncode"
    }
}
