/*
 * Describes a help-center action: whether it is shown, its string value and its action kind.
 */
package ge.tnet.superapp.features.settings.api.models.helpCenter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallToActionAPIModel(
    val display: Boolean,
    val value: String,
    val action: HelpCenterFieldType
)
