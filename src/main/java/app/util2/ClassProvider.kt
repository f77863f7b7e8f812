/*
 * A Kotlin declaration container that can also return a Java Class.
 */
package app.util2

import kotlin.reflect.KDeclarationContainer

interface ClassProvider : KDeclarationContainer {
    fun getJavaClass(): Class<*>
}
