/*
 * Declares a symbol's visibility plus open, abstract and final modality checks.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

interface Visible: Symbol {
    val visibility: Visibility
    fun isOpen(): Boolean
    fun isAbstract(): Boolean
    fun isFinal(): Boolean

}
