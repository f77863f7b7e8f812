package app.navigation.args

import android.os.Bundle
import ge.tnet.superapp.core.data.model.CardProcessingType
import h7.l0_2
import serialization.gson

/**
 * Builds the PaymentStatusScreen route and the custom argument type for CardProcessingType.
 */
object PaymentStatusScreenRoute {
    val cardProcessingTypeNavType = object : l0_2<CardProcessingType>(false) {
        // The value is read from and written to the Bundle as a Parcelable under the given key.
        override fun a(key: String, bundle: Bundle) = bundle.getParcelable<CardProcessingType>(key)

        override fun b() = "cardProcessingType"

        // Parses the string form with gson.d. The token's b supplies the target type.
        override fun c(value: String): CardProcessingType = gson.d(value, CardProcessingTypeToken().b)

        override fun e(bundle: Bundle, key: String, value: CardProcessingType) {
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
        val paymentIdEncode = androidx.appcompat.widget.p_2.x(paymentId)
        val cardProcessingTypeEncode = androidx.appcompat.widget.p_2.x(gson.h(cardProcessingType))
        val requestIdEncode = androidx.appcompat.widget.p_2.x(requestId)
        val analyticsScreenNameEncode = androidx.appcompat.widget.p_2.x(analyticsScreenName)
        return "PaymentStatusScreen?paymentId=$paymentIdEncode,cardProcessingType=$cardProcessingTypeEncode,requestId=$requestIdEncode,noSecondaryButton=$noSecondaryButton,analyticsScreenName=$analyticsScreenNameEncode"
    }
}
