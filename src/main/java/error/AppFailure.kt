/*
 * Defines a closed set of app failures as throwables; GenericFailure carries an optional message
 * that replaces Throwable's own message.
 */
package error

sealed class AppFailure : Throwable() {
    class GenericFailure(override val message: String? = null) : AppFailure()
}
