/*
 * Builds the MerchantsScreen route and supplies the NavType for its mode argument. buildRoute
 * takes its defaults from MerchantsScreenDefaultsHolder, the same source MerchantsModeNavArgConfig
 * uses for the argument's default. It writes mode as URL-encoded JSON, which parseValue reads back
 * with GsonBundle.gson.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import gson.bundle.GsonBundle
import java.net.URLEncoder

object MerchantsScreenRoute {
    /**
     * As a member extension on the companion, this is callable only with MerchantsScreenRoute in
     * scope, e.g. with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.buildRoute(isSearch =
     * true) }.
     */
    fun MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(
        mode: MerchantsModeType = MerchantsScreenDefaultsHolder.modeDefault,
        isSearch: Boolean = false,
        merchantsCategoryId: String = MerchantsScreenDefaultsHolder.merchantsCategoryIdDefault,
        groupId: String = MerchantsScreenDefaultsHolder.groupIdDefault,
        autoFocusOnSearch: Boolean = false,
    ): String {
        val escapedMode = URLEncoder.encode(
            GsonBundle.gson.toJson(mode), "utf-8",
        )
        val escapedMerchantsCategoryId = URLEncoder.encode(merchantsCategoryId, "utf-8")
        val escapedGroupId = URLEncoder.encode(groupId, "utf-8")
        // Booleans are appended unencoded, and values are comma-separated after "?".
        return "MerchantsScreen?" +
            "mode=$escapedMode," +
            "isSearch=$isSearch," +
            "merchantsCategoryId=$escapedMerchantsCategoryId," +
            "groupId=$escapedGroupId," +
            "autoFocusOnSearch=$autoFocusOnSearch"
    }

    /**
     * Non-nullable, and stored in and read from Bundles as a Parcelable.
     */
    val navType = object : NavType<MerchantsModeType>(false) {
        override fun get(bundle: Bundle, key: String): MerchantsModeType? {
            return bundle.getParcelable(key)
        }

        override val name: String
            get() = "mode"

        override fun parseValue(value: String): MerchantsModeType {
            return GsonBundle.gson.fromJson(value, MerchantsModeTypeTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: MerchantsModeType) {
            bundle.putParcelable(key, value)
        }
    }
}
