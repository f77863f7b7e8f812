/*
 * Pairs a PasscodeType NavType with the route builder for PasscodeScreen. passcodeScreenRoute
 * turns the PasscodeType into Gson JSON and URL-encodes it as the passcodeType query value. When
 * the route is matched, navType.parseValue reads that JSON back through PasscodeTypeTypeToken.
 * Values put into a Bundle directly use Parcelable storage instead.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import app.navigation.args.PasscodeDefaultsHolder.PasscodeDefaults
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import gson.bundle.GsonBundle
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal object PasscodeTypeArgs {

    /**
     * The false argument makes this type reject null values.
     */
    val navType = object : NavType<PasscodeType>(false) {
        override fun get(bundle: Bundle, key: String): PasscodeType? {
            return bundle.getParcelable(key)
        }

        override fun parseValue(value: String): PasscodeType {
            return GsonBundle.gson.fromJson<PasscodeType>(value, PasscodeTypeTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: PasscodeType) {
            bundle.putParcelable(key, value)
        }

        override val name: String
            get() = "passcodeType"
    }

    /**
     * Being an extension on PasscodeDefaults, it can only be called with that receiver in scope;
     * the receiver's members are not read.
     */
    fun PasscodeDefaults.passcodeScreenRoute(
        passcodeType: PasscodeType
    ): String {
        val passcodeTypeJson = GsonBundle.gson.toJson(passcodeType)
        // Encoding escapes the JSON's quotes, braces and commas so they stay inside the single
        // passcodeType value.
        val passcodeTypeEncoded = URLEncoder.encode(passcodeTypeJson, StandardCharsets.UTF_8.toString())
        return "PasscodeScreen?passcodeType=" + passcodeTypeEncoded
    }

}
