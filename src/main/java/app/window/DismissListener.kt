/*
 * Contract with a single dismiss call for whatever implements it.
 */
package app.window

interface DismissListener {
    fun dismiss()
}
