/*
 * Declares a scoped symbol with an originating holder, a lateinit flag and a flag reset.
 */
package app.descriptors2

interface Flagged: Scoped {
    val origin: Holder
    fun isLateinit(): Boolean
    fun resetFlags()
}
