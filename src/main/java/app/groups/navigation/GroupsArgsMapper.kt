package app.groups.navigation

import e10.EditGroupScreenState
import app.editgroup.mapper.EditGroupScreenArgDefaults
import app.navigation.args.EditGroupScreenArgs

/**
 * All state defaults come from EditGroupScreenArgDefaults.buildState; this mapper adds nothing of
 * its own.
 */
internal val GroupsArgsMapper: (EditGroupScreenArgs) -> EditGroupScreenState = {
    EditGroupScreenArgDefaults.buildState(it)
}
