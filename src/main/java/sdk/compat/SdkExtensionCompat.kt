package sdk.compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import java.util.Locale

/**
 * Utility class for SDK checks with compatibility for prerelease versions and SdkExtensions.
 */
object SdkExtensionCompat {

    private const val R_SDK_EXTENSION__INT: Int = 30
    private const val S_SDK_EXTENSION__INT: Int = 31
    private const val T_SDK_EXTENSION__INT: Int = 33

    private const val AD_SERVICES_SDK_EXTENSION__INT: Int = 1000000

    /**
     * Runs once, on first use of the object; the results are discarded, and each query needs R,
     * where SdkExtensions first exists.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Query each extension version when the class is initialized on R or later.
            ExtensionVersionProvider.getExtensionVersion(R_SDK_EXTENSION__INT)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionProvider.getExtensionVersion(S_SDK_EXTENSION__INT)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionProvider.getExtensionVersion(T_SDK_EXTENSION__INT)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionProvider.getExtensionVersion(AD_SERVICES_SDK_EXTENSION__INT)
        }
    }

    /**
     * Checks if the code is running on Android T (API 33) or later. On API 32, a prerelease
     * build whose codename sorts at or after "Tiramisu" also counts as T.
     * */
    @JvmStatic
    fun isAtLeastTiramisu(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }

        // After these checks only API 32 reaches the codename test.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            return false
        }

        // A release build reports its final SDK_INT, so it cannot be a T prerelease.
        if ("REL" == Build.VERSION.CODENAME) {
            return false
        }

        // Case-insensitive string order: "TIRAMISU" itself counts, as does any codename sorting
        // after it.
        return Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "Tiramisu"
            .uppercase(Locale.ROOT)
    }

    /**
     * Reads an SDK extension version; only available on Android R and above.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    object ExtensionVersionProvider {
        /**
         * Keeps the SdkExtensions call out of inlined callers that may run below R.
         */
        @DoNotInline
        fun getExtensionVersion(extensionId: Int): Int {
            return SdkExtensions.getExtensionVersion(extensionId)
        }
    }
}
