/*
 * Wraps an optional PendingModel, so additional data may be present with nothing pending.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import get.tnet.superapp.features.groups.and.templates.api.models.PendingModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NorreVioAdditionalDataModel(
    val pending: PendingModel?
)
