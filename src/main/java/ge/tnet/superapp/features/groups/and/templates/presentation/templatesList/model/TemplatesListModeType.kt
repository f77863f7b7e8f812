/*
 * Three Parcelable view contexts for the templates list: create-group, group and search.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class TemplatesListModeType : Parcelable {
    VIEW_FROM_CREATE_GROUP, VIEW_FROM_GROUP, VIEW_FROM_SEARCH
}
