/*
 * Tests whether a given id string equals the id of the wrapped group details state model.
 */
package groupdetails2

import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel

class GroupDetailsIdPredicate(
    private val model: GroupDetailsStateModel
) : (String) -> Boolean {
    override fun invoke(id: String): Boolean = id == model.id
}
