/*
 * Immutable holder for one PermissionsContentModel, with equality and copy based on that single
 * field.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.permissions.PermissionsContentModel

data class PermissionsScreenArgs(
    val permissionsContent: PermissionsContentModel,
)
