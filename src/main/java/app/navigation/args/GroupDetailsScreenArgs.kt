/*
 * Pairs an EditGroupModel with whether the screen was opened from search.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel

data class GroupDetailsScreenArgs(
    val group: EditGroupModel,
    val openFromSearch: Boolean,
)
