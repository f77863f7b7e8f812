/*
 * Keeps per-key timeout values as one JSON string map in a single preferences DataStore entry.
 * Each write reads the whole map, replaces one entry and stores it all again, and each call blocks
 * its thread until the DataStore work finishes.
 */
package otp.preferences

import app.datastore2.DataStoreUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.stringPreferencesKey

class OTPPreferencesImpl(private val dataStoreUtil: DataStoreUtil, moshi: Moshi) :
    OTPPreferences {

    companion object {
        private val OTP_TIMEOUT_KEY = stringPreferencesKey("otp_timeout")
    }

    private val moshiMapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    override fun getCurrentOTPTimeouts(): Map<String, String> {
        return runBlocking {
            // An empty or missing stored string, or a null decode result, gives an empty map
            // instead of an error.
            dataStoreUtil.getDataFlow(OTP_TIMEOUT_KEY, "").firstOrNull()
                ?.takeIf { it.isNotEmpty() }
                ?.let { moshiMapAdapter.fromJson(it) } ?: mutableMapOf()
        }
    }

    override fun getOTPTimeoutById(key: String): Long {
        return runBlocking {
            // A missing key and a value that does not parse as a number both give 0.
            getCurrentOTPTimeouts()[key]?.toLongOrNull() ?: 0L
        }
    }

    override suspend fun setOTPTimeout(key: String, timeout: Long) {
        runBlocking {
            val currentTimeouts = getCurrentOTPTimeouts().toMutableMap()
            currentTimeouts[key] = timeout.toString()
            dataStoreUtil.setData(OTP_TIMEOUT_KEY, moshiMapAdapter.toJson(currentTimeouts))
        }
    }
}
