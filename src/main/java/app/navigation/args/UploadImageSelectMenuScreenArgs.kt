/*
 * Groups the profile-image flag and launch point read from the select-menu route.
 */
package app.navigation.args

import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType

data class UploadImageSelectMenuScreenArgs(
    val isProfileImageAvailable: Boolean,
    val selectMenuType: UploadImageLaunchPointType,
)
