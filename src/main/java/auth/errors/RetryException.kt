package auth.errors

/**
 * Exception carrying a message and two attempt counters.
 *
 * @param message Human-readable reason for the failure.
 * @param attempts The number of attempts already made.
 * @param maxAttempts The maximum allowed attempts.
 */
class RetryException(
    override val message: String,
    val attempts: Int,
    val maxAttempts: Int
) : Exception(message)
