/*
 * Models one section of the train info screen as one of three subtypes, each wrapping its own data
 * and passing its fixed section type to the base constructor.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class TrainInfoSectionStateModel(
    open val id: String,
    val type: TrainInfoSectionType,
) {
    /**
     * Carries a single header item, and its type is always HEADER.
     */
    data class HeaderSectionStateModel(
        override val id: String,
        val data: TrainInfoHeaderItemStateModel,
    ) : TrainInfoSectionStateModel(id = id, type = TrainInfoSectionType.HEADER)

    data class ImagesSectionStateModel(
        override val id: String,
        val data: List<TrainInfoImageItemStateModel>,
    ) : TrainInfoSectionStateModel(id, TrainInfoSectionType.IMAGES)

    /**
     * Uses the same item type as the images section, so only the subtype and its BENEFITS type
     * tell the two lists apart.
     */
    data class BenefitsSectionStateModel(
        override val id: String,
        val data: List<TrainInfoImageItemStateModel>,
    ) : TrainInfoSectionStateModel(id, TrainInfoSectionType.BENEFITS)
}
