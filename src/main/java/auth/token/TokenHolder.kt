package auth.token

/**
 * Keeps the session token. The token is withheld from ordinary readers until the phone number is
 * verified; `unsafe = true` reads it regardless (see TokenHolderImpl).
 */
interface TokenHolder {
    fun setToken(token: String?)
    fun getSessionToken(unsafe: Boolean): String?
    fun setPhoneNumberVerified(verified: Boolean)
    fun clear()

    fun getToken(unsafe: Boolean): String? = getSessionToken(unsafe)
    fun getAccessToken(unsafe: Boolean): String? = getSessionToken(unsafe)
    fun saveAccessToken(token: String?) = setToken(token)
    fun setPhoneVerified(verified: Boolean) = setPhoneNumberVerified(verified)
}
