/*
 * Bundles several exceptions into one throwable with a combined message.
 */
package app.core.errors

class CompositeException(
    exceptions: ArrayList<Exception>
) : Exception() {
    val exceptions: List<Exception> = exceptions

    /**
     * Skips null messages and joins the rest with newlines, so an all-null list gives an empty
     * string; an empty list gives "Empty".
     */
    override val message: String
        get() = if (exceptions.isEmpty()) "Empty" else exceptions.filter { it.message != null }.joinToString("\n") { it.message!! }
}
