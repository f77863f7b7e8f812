/*
 * An interface with no members. Its companion holds one compile-time constant, start, equal to 0.
 */
package app.ui.pdf

interface StartMarker {

    companion object {
        const val start: Int = 0
    }
}
