package auth.token

import logging.Logger
import preferences.AppPreferences

/**
 * Every log call sets the tag again before writing. Token values are only ever logged as "***", or
 * as null when absent.
 */
class TokenHolderImpl(
    private val preferences: AppPreferences
) : TokenHolder {

    init {
        Logger.also {
            it.setTag("TokenHolderImpl-okhttp")
            Logger.verbose("Init $this")
        }
    }

    override fun setToken(token: String?) {
        Logger.also {
            it.setTag("TokenHolderImpl-okhttp")
            it.verbose("set token to ${token?.let { "***" }}")
            preferences.temporalSessionToken = token
        }
    }

    override fun getSessionToken(unsafe: Boolean): String? {
        Logger.also {
            it.setTag("TokenHolderImpl-okhttp")
            it.debug("getSessionToken: unsafe:$unsafe, isPhoneNumberVerified:${preferences.isPhoneNumberVerified}, temporalSessionToken:${preferences.temporalSessionToken?.let { "***" }}")

            // A stored token is withheld (null returned) until the phone number is verified,
            // unless the caller passes unsafe = true.
            if (!unsafe && !preferences.isPhoneNumberVerified && preferences.temporalSessionToken != null) {
                it.setTag("TokenHolderImpl-okhttp")
                it.debug("Nullified token because of unverified phone number")
                return null
            }

            val temporalSessionToken = preferences.temporalSessionToken
            Logger.setTag("TokenHolderImpl-okhttp")
            Logger.verbose("getSessionToken() $unsafe ${temporalSessionToken?.let { "***" }}")
            return temporalSessionToken
        }
    }

    override fun setPhoneNumberVerified(verified: Boolean) {
        Logger.also {
            it.setTag("TokenHolderImpl-okhttp")
            it.verbose("set phoneNumberIsVerified to $verified while token is ${preferences.temporalSessionToken?.let { "***" }}")
            preferences.isPhoneNumberVerified = verified
        }
    }

    /**
     * Resetting verification too means the next token starts out unverified and is withheld from
     * non-unsafe callers.
     */
    override fun clear() {
        Logger.setTag("TokenHolderImpl-okhttp")
        Logger.verbose("clear()")
        preferences.temporalSessionToken = null
        preferences.isPhoneNumberVerified = false
    }
}
