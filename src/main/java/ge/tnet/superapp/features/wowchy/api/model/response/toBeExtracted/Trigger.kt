/*
 * Binds a trigger's key and action to the value it carries.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trigger(
    val key: TriggerKey,
    val action: TriggerAction,
    val value: TriggerValue,
)
