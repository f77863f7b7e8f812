package otp.preferences

/** Stored ends of the one-time-code timeouts, by the phone number or e-mail the code went to. */
interface OTPPreferences {
    fun getCurrentOTPTimeouts(): Map<String, String>
    fun getOTPTimeoutById(key: String): Long
    suspend fun setOTPTimeout(key: String, timeout: Long)
}
