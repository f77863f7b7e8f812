/*
 * Returns a new lambda that calls onClick each time it runs.
 */
package app.dashboard2

internal fun ActionForwarder(onClick: () -> Unit): () -> Unit = {
    onClick()
}
