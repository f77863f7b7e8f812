package auth.errors

/**
 * Exception thrown when an OTP retry request cannot be sent because of a timeout.
 * @property seconds how many seconds the user has to wait.
 */

class OtpTimeOutException(val seconds: Int) : Exception() {
    /**
     * The exception has no message, so toString carries the wait time for logs.
     */
    override fun toString(): String = "OtpTimeOutException(seconds=$seconds)"
}
