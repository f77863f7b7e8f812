/*
 * Bundles mode, name, ID, image ID and templates for group editing; as a data class, equals
 * compares templatesList by array reference, not by content.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType

data class EditGroupScreenArgs(
    val modeType: GroupsModeType,
    val groupName: String,
    val groupId: String,
    val groupImageId: String,
    val templatesList: Array<String>,
)
