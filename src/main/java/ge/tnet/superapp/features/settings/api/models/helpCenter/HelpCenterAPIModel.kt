/*
 * One help-center entry, made of an icon string, display text and its nested call-to-action.
 */
package ge.tnet.superapp.features.settings.api.models.helpCenter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterAPIModel(
    val icon: String,
    val text: String,
    val cta: CallToActionAPIModel
)
