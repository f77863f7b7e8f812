package app.descriptors2

import co0.l_2
import names.FqName

/**
 * Container whose members can be cleared or added one at a time.
 */
interface MutableContainer: Container, Symbol {
    val members: FqName
    fun clearMembers()
    fun addMember(member: l_2<*, *>)

}
