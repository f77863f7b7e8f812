/*
 * Keeps the session token and the phone-verified flag in AppPreferences rather than in this
 * object. getSessionToken withholds a stored token from callers that do not pass unsafe until the
 * phone is marked verified. clear resets both values, and every log masks the token as *** or
 * null.
 */
package auth.token

import preferences.AppPreferences
import timber.log.Timber

class TokenHolderImpl(
    private val preferences: AppPreferences
) : TokenHolder {

    init {
        Timber.also {
            it.tag("TokenHolderImpl-okhttp")
            Timber.v("Init $this")
        }
    }

    override fun setToken(token: String?) {
        Timber.also {
            it.tag("TokenHolderImpl-okhttp")
            it.v("set token to ${token?.let { "***" }}")
            preferences.temporalSessionToken = token
        }
    }

    override fun getSessionToken(unsafe: Boolean): String? {
        Timber.also {
            it.tag("TokenHolderImpl-okhttp")
            it.d("getSessionToken: unsafe:$unsafe, isPhoneNumberVerified:${preferences.isPhoneNumberVerified}, temporalSessionToken:${preferences.temporalSessionToken?.let { "***" }}")

            // Example: unsafe=false, verified=false and token "abc" gives null, while unsafe=true
            // gives "abc". A null token skips this branch and returns null below anyway.
            if (!unsafe && !preferences.isPhoneNumberVerified && preferences.temporalSessionToken != null) {
                // Timber.tag applies only to the next log call, so it is set again after the d
                // call above.
                it.tag("TokenHolderImpl-okhttp")
                it.d("Nullified token because of unverified phone number")
                return null
            }

            val temporalSessionToken = preferences.temporalSessionToken
            Timber.tag("TokenHolderImpl-okhttp")
            Timber.v("getSessionToken() $unsafe ${temporalSessionToken?.let { "***" }}")
            return temporalSessionToken
        }
    }

    override fun setPhoneNumberVerified(verified: Boolean) {
        Timber.also {
            it.tag("TokenHolderImpl-okhttp")
            it.v("set phoneNumberIsVerified to $verified while token is ${preferences.temporalSessionToken?.let { "***" }}")
            preferences.isPhoneNumberVerified = verified
        }
    }

    override fun clear() {
        Timber.tag("TokenHolderImpl-okhttp")
        Timber.v("clear()")
        // Clearing also resets verification, so a newly set token stays withheld until
        // setPhoneNumberVerified(true) is called.
        preferences.temporalSessionToken = null
        preferences.isPhoneNumberVerified = false
    }
}
