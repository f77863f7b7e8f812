/*
 * Builds the CheckoutScreen route and supplies the NavType that turns its cardProcessingType
 * argument back into an object. buildRoute URL-encodes every string value. It also serializes
 * cardProcessingType to JSON with GsonBundle.gson before encoding, so parseValue must read that
 * same JSON form back. get and put carry the value as a Parcelable inside the Bundle. Arguments
 * follow a single "?" and are separated by commas, not "&".
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.data.model.CardProcessingType
import app.navigation.encodeUrlArgument
import gson.bundle.GsonBundle
import java.net.URLEncoder

object CheckoutScreenRoute {
    fun buildRoute(
        title: String = "",
        paymentId: String,
        cardProcessingType: CardProcessingType,
        isTemplatable: Boolean = false,
        requestId: String = "",
        timeoutTimestamp: Long = 0L,
        analyticsScreenName: String = "checkout",
    ): String {
        // Free text is URL-encoded as UTF-8 so "?", "=" or "," cannot split the route. For
        // example, "A B,C" becomes "A+B%2CC".
        // Navigation percent-decodes the route once and the view model decodes the title again
        // (decodeUrlArgument), so the title is percent-encoded before the route's own encoding.
        val escapedTitle = URLEncoder.encode(title.encodeUrlArgument(), "utf-8")
        val escapedPaymentId = URLEncoder.encode(paymentId, "utf-8")
        // The JSON is URL-encoded so its quotes and braces survive inside the route, and
        // parseValue only undoes the JSON step.
        val escapedCardProcessingType = URLEncoder.encode(
            GsonBundle.gson.toJson(cardProcessingType), "utf-8",
        )
        val escapedRequestId = URLEncoder.encode(requestId, "utf-8")
        val escapedAnalyticsScreenName = URLEncoder.encode(analyticsScreenName, "utf-8")
        // Booleans and the Long are appended unencoded because their text has no reserved
        // characters, so the defaults read isTemplatable=false and timeoutTimestamp=0.
        return "CheckoutScreen?" +
            "title=$escapedTitle," +
            "paymentId=$escapedPaymentId," +
            "cardProcessingType=$escapedCardProcessingType," +
            "isTemplatable=$isTemplatable," +
            "requestId=$escapedRequestId," +
            "timeoutTimestamp=$timeoutTimestamp," +
            "analyticsScreenName=$escapedAnalyticsScreenName"
    }

    /**
     * Passing false makes the type non-nullable, and putParcelable only compiles because
     * CardProcessingType is Parcelable.
     */
    val cardProcessingTypeNavType = object : NavType<CardProcessingType>(false) {
        override fun get(bundle: Bundle, key: String): CardProcessingType? {
            return bundle.getParcelable(key)
        }

        override val name: String
            get() = "cardProcessingType"

        override fun parseValue(value: String): CardProcessingType {
            return GsonBundle.gson.fromJson(value, CardProcessingTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: CardProcessingType) {
            bundle.putParcelable(key, value)
        }
    }
}
