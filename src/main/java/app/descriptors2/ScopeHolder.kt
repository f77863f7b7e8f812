/*
 * Declares a symbol that pairs a declaration's class id with its member scope and members, plus
 * reset and invalidate.
 */
package app.descriptors2

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface ScopeHolder: Symbol {
    val scope: MemberScope
    val declaration: ClassId
    val members: ArrayList<Any>
    fun reset()
    fun invalidate()
}
