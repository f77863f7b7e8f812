/*
 * Runs a DFS over descriptors to find one that passes the predicate, and stores the hit in a Ref
 * the caller owns so the caller can also read it.
 */
package firstmatch

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

// Remembers the first visited node that matches the predicate and stops descending once found.
class FirstMatchCollector(
    private val found: Ref.ObjectRef<CallableMemberDescriptor?>,
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : DFS.AbstractNodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {

    override fun result(): CallableMemberDescriptor? = found.element

    /**
     * A node is tested only after its children, so descendants are checked first; the null check
     * keeps the earliest hit.
     */
    override fun afterChildren(value: CallableMemberDescriptor) {
        if (found.element == null && predicate(value)) {
            found.element = value
        }
    }

    override fun beforeChildren(value: CallableMemberDescriptor): Boolean = found.element == null
}
