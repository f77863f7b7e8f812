package app.error2

/**
 * Handles errors.
 */
interface ErrorHandler {
    /**
     * Handles the given error.
     * @param exception The exception that occurred.
     */
    fun handleError(exception: Throwable)

    /**
     * Implementations may leave this empty when they hold no state.
     */
    fun reset()
}
