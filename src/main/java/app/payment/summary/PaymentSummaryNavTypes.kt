/*
 * Defines two custom navigation types for the payment summary route, one for an image list and one
 * for an options payload. Both parse their string form as JSON with the shared GsonBundle Gson
 * instance. Both store and read values in a Bundle as Parcelables under the given key.
 */
package app.payment.summary

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.api.model.image.ImageModel
import gson.bundle.GsonBundle

internal object PaymentSummaryNavTypes {
    val imagesNavType = object : NavType<ArrayList<ImageModel>>(isNullableAllowed = false) {
        override val name: String
            get() = "images"
        override fun get(bundle: Bundle, key: String): ArrayList<ImageModel> =
            bundle.getParcelableArrayList<ImageModel>(key)!!
        override fun parseValue(value: String): ArrayList<ImageModel> {
            // The type token keeps the ImageModel element type. Without it, Gson would fill the
            // list with generic maps.
            val type = ImagesTypeToken().type
            @Suppress("UNCHECKED_CAST")
            return GsonBundle.gson.fromJson(value, type) as ArrayList<ImageModel>
        }
        override fun put(bundle: Bundle, key: String, value: ArrayList<ImageModel>) {
            bundle.putParcelableArrayList(key, value)
        }
    }

    val payloadNavType = object : NavType<PaymentSummaryOptionsPayload>(isNullableAllowed = false) {
        override val name: String
            get() = "payload"
        // Unlike the images type, a missing key yields null here instead of throwing.
        override fun get(bundle: Bundle, key: String): PaymentSummaryOptionsPayload? =
            bundle.getParcelable(key)
        override fun parseValue(value: String): PaymentSummaryOptionsPayload {
            val type = PaymentSummaryOptionsTypeToken().type
            return GsonBundle.gson.fromJson(value, type)
        }
        override fun put(bundle: Bundle, key: String, value: PaymentSummaryOptionsPayload) {
            bundle.putParcelable(key, value)
        }
    }
}
