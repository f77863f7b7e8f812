/*
 * Single-constant enum, title; Moshi generates no adapter for it.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ManageTemplateFieldType {
    title
}
