/*
 * Collects the groups screen's fallback argument values: CREATE mode, empty strings for the text
 * fields and an empty group-id array.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType

interface GroupsScreenDefaults {
    companion object Defaults {
        val defaultGroupsModeType = GroupsModeType.CREATE
        val defaultGroupId = ""
        val defaultGroupImageId = ""
        val defaultGroupName = ""
        val defaultSearchText = ""
        val emptyGroupIds = emptyArray<String>()
    }
}
