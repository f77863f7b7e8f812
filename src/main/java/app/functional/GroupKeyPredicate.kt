/*
 * Matches a GroupList whose title equals the selectedItemsTitle of the given delegate.
 */
package app.functional

import grouplist.GroupList

class GroupKeyPredicate(private val group: SelectItemActionDelegate) : Function1<GroupList<*>, Boolean> {
    override fun invoke(it: GroupList<*>): Boolean = it.title == group.selectedItemsTitle
}
