/*
 * Builds the ReceiptViewScreen route and provides NavTypes for its two structured arguments, the
 * screen mode and the order type. buildRoute writes both of these as URL-encoded JSON from the
 * shared Gson instance. It writes the remaining strings URL-encoded and showBottomBar as a raw
 * boolean, all joined with commas. The NavTypes parse that JSON back through
 * ReceiptScreenModeTypeToken and OrderTypeToken, and keep the values in a Bundle as Parcelables.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import gson.bundle.GsonBundle as GsonProvider

object ReceiptViewScreenRoute {
    /**
     * Non-nullable NavType for mode; get casts the stored value, so a value of another type under
     * the key fails with a ClassCastException.
     */
    val receiptModeNavType = object : NavType<ReceiptScreenModeType>(false) {
        override fun get(bundle: Bundle, key: String): ReceiptScreenModeType? =
            bundle.get(key) as ReceiptScreenModeType?

        override val name: String
            get() = "mode"

        override fun parseValue(value: String): ReceiptScreenModeType =
            GsonProvider.gson.fromJson(value, ReceiptScreenModeTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: ReceiptScreenModeType) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * Reads the order type that buildRoute writes under the type key, parsing it back from JSON.
     */
    val orderTypeNavType = object : NavType<OrderType>(false) {
        override fun get(bundle: Bundle, key: String): OrderType? =
            bundle.get(key) as OrderType?

        override val name: String
            get() = "type"

        override fun parseValue(value: String): OrderType =
            GsonProvider.gson.fromJson(value, OrderTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: OrderType) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * url, type and id have no defaults. mode falls back to ReceiptScreenConstants.defaultMode,
     * extension to .pdf and showBottomBar to false. For example, a call giving only url, type and
     * id yields a route whose mode is the encoded JSON of the default mode and which ends with
     * showBottomBar=false.
     */
    fun buildRoute(
        mode: ReceiptScreenModeType = ReceiptScreenConstants.defaultMode,
        url: String,
        type: OrderType,
        extension: String = ".pdf",
        id: String,
        toolbarTitle: String = ReceiptScreenConstants.emptyTitle,
        paymentId: String = "",
        showBottomBar: Boolean = false
    ): String {
        val gson = GsonProvider.gson
        // Values are URL-encoded, so a url containing commas or equals signs cannot break the
        // comma-separated key=value layout.
        return "ReceiptViewScreen?" +
            "mode=${gson.toJson(mode).encodeUrlArgument()}," +
            "url=${url.encodeUrlArgument()}," +
            "type=${gson.toJson(type).encodeUrlArgument()}," +
            "extension=${extension.encodeUrlArgument()}," +
            "id=${id.encodeUrlArgument()}," +
            "toolbarTitle=${toolbarTitle.encodeUrlArgument()}," +
            "paymentId=${paymentId.encodeUrlArgument()}," +
            "showBottomBar=$showBottomBar"
    }
}
