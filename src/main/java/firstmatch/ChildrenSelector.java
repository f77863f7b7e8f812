/*
 * Gives a DFS walk its neighbours over CallableMemberDescriptor nodes, where a node's neighbours
 * are the descriptors it overrides.
 */
package firstmatch;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class ChildrenSelector implements DFS.Neighbors {
    public final boolean useParent;

    public ChildrenSelector(boolean useParent) {
        this.useParent = useParent;
    }

    @Override // DFS.Neighbors
    public final Iterable getNeighbors(Object obj) {
        CallableMemberDescriptor treeNode = (CallableMemberDescriptor) obj;
        Collection collection = null;
        if (this.useParent) {
            // When useParent is set, the node is first swapped for its getOriginal() result before
            // its overridden descriptors are read.
            treeNode = treeNode != null ? treeNode.getOriginal() : null;
        }
        if (treeNode != null) {
            collection = treeNode.getOverriddenDescriptors();
        }
        // A null node or null collection becomes the EmptyList singleton, so the walk sees no
        // neighbours rather than null.
        return collection == null ? EmptyList.INSTANCE : (Iterable) collection;
    }
}
