package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.JsonClass

/**
 * Class representing information about pending status
 *
 * @property amount The pending amount.
 */
@JsonClass(generateAdapter = true)
data class PendingModel(
    val amount: String,
)
