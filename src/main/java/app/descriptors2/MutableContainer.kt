/*
 * Declares a mutable container with a qualified-name members value, clearing, and adding
 * function-typed members.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.name.FqName

interface MutableContainer: Container, Symbol {
    val members: FqName
    fun clearMembers()
    fun addMember(member: Function1<*, *>)

}
