/*
 * Four menu modes, made Parcelable by @Parcelize so they can pass through Android bundles.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class OptionsMenuModeType : Parcelable {
    TEMPLATE, CAR_TEMPLATE, GROUP_DETAILS, GROUPS_AND_TEMPLATES
}
