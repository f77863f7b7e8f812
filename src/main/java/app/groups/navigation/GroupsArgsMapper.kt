package app.groups.navigation

import e10.EditGroupScreenState
import editgroupmapper.toEditGroupScreenState
import app.navigation.args.EditGroupScreenArgs

/**
 * All state defaults come from the args' toEditGroupScreenState; this mapper adds nothing of
 * its own.
 */
internal val GroupsArgsMapper: (EditGroupScreenArgs) -> EditGroupScreenState = {
    it.toEditGroupScreenState()
}
