/*
 * Callback contract with a single notification that content has changed.
 */
package app.window

interface ContentChangeListener {
    fun onContentChanged()
}
