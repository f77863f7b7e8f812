/*
 * Models one section of train-info data as one of three sealed variants that share an id, each
 * fixing its own section kind.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class TrainInfoSectionAPIModel(open val id: String, open val type: TrainInfoSectionAPIType) {

    @JsonClass(generateAdapter = true)
    data class HeaderSectionAPIModel(
        override val id: String,
        val data: TrainInfoHeaderItemAPIModel
    ) : TrainInfoSectionAPIModel(id, TrainInfoSectionAPIType.HEADER)

    @JsonClass(generateAdapter = true)
    data class ImagesSectionAPIModel(
        override val id: String,
        val data: List<TrainInfoImageItemAPIModel>
    ) : TrainInfoSectionAPIModel(id, TrainInfoSectionAPIType.IMAGES)

    /**
     * Benefits holds the same image item list as the images variant and differs from it only in
     * the kind it reports.
     */
    @JsonClass(generateAdapter = true)
    data class BenefitsSectionAPIModel(
        override val id: String,
        val data: List<TrainInfoImageItemAPIModel>
    ) : TrainInfoSectionAPIModel(id, TrainInfoSectionAPIType.BENEFITS)

}
