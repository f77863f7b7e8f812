/*
 * Returns a new lambda that calls click each time it runs.
 */
package app.dashboard2

internal fun ClickForwarder(click: () -> Unit): () -> Unit = {
        click()
}
