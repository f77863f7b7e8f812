package firebase

import android.os.Bundle

/**
 * Collects string parameters for a Firebase Analytics event; [bundle] holds what was put, a later
 * put of the same key replacing the earlier value.
 */
class BundleBuilder {
    val bundle: Bundle = Bundle()

    fun put(key: String, value: String) {
        bundle.putString(key, value)
    }
}
