/*
 * Declares a module: a class container with visibility and supertypes, plus package name, imports
 * and exports, contents by kind, a member scope, and operations to reset its cache and seal it.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import java.util.ArrayList
import java.util.Collection
import java.util.List

interface Module: ClassContainer, Visible, Supertypes {
    val packageName: FqName
    fun isVisible(): Boolean

    fun resetCache()

    val exports: ArrayList<Any>
    val imports: List<Any>

    fun isExternal(): Boolean
    fun isOpenEnded(): Boolean
    val classes: Collection<Constructor2>
    val functions: List<Any>
    val properties: Collection<Constructor2>
    val scope: MemberScope
    fun isSynthetic(): Boolean

    val subModules: List<Any>
    val typeAliases: List<Any>
    val isEmpty: Boolean

    fun seal()
}
