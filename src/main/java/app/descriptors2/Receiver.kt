/*
 * Declares a scoped receiver with an inline flag and a holder for its type.
 */
package app.descriptors2

interface Receiver: Scoped {
    fun isInline(): Boolean
    val receiverType: Holder
}
