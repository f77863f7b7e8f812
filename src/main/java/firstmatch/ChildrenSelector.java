package firstmatch;

import java.util.Collection;

import kotlin.collections.EmptyList;
import traversal.TreeWalker;
import tree.TreeNode;

public final class ChildrenSelector implements TreeWalker.Selector {
    public final boolean useParent;

    public ChildrenSelector(boolean useParent) {
        this.useParent = useParent;
    }

    @Override // traversal.TreeWalker.Selector
    public final Iterable getChildren(Object obj) {
        TreeNode treeNode = (TreeNode) obj;
        Collection collection = null;
        if (this.useParent) {
            treeNode = treeNode != null ? treeNode.getParent() : null;
        }
        if (treeNode != null) {
            collection = treeNode.getChildren();
        }
        return collection == null ? EmptyList.INSTANCE : (Iterable) collection;
    }
}
