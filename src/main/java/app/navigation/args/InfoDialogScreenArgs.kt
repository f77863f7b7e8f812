/*
 * Holds the decoded arguments of the info dialog screen: the dialog type, its texts and its
 * display flags.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType

data class InfoDialogScreenArgs(
    val type: InfoDialogType,
    val title: String,
    val description: String,
    val isDescriptionList: Boolean,
    val hasScrollableDescription: Boolean,
    val hasTitle: Boolean
)
