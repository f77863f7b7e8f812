/*
 * Maps the list of train info sections from the API into state sections, one per input and in the
 * same order, choosing the state type by each section's subtype. Header sections hold a single
 * item, while benefits and images sections hold lists of image items. For every item only the
 * image url is kept.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo.TrainInfoSectionAPIModel
import ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo.TrainInfoHeaderItemStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo.TrainInfoImageItemStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo.TrainInfoSectionStateModel

internal object TrainInfoMapper: (List<TrainInfoSectionAPIModel>) -> List<TrainInfoSectionStateModel> {
    override fun invoke(value: List<TrainInfoSectionAPIModel>): List<TrainInfoSectionStateModel> {
        // One entry is added per input element, so the result always has exactly as many sections
        // as the input, and an empty input gives an empty list.
        val result = mutableListOf<TrainInfoSectionStateModel>()

        value.forEach {
            result.add(
                when(it) {
                    is TrainInfoSectionAPIModel.HeaderSectionAPIModel -> {
                        TrainInfoSectionStateModel.HeaderSectionStateModel(
                            id = it.id,
                            data = it.data.let {
                                TrainInfoHeaderItemStateModel(
                                    id = it.id,
                                    imageUrl = it.image.url,
                                    info = it.info,
                                    description = it.description
                                )
                            }
                        )
                    }
                    is TrainInfoSectionAPIModel.BenefitsSectionAPIModel -> {
                        // Benefits and images sections are converted by identical item code and
                        // differ only in the state section type.
                        TrainInfoSectionStateModel.BenefitsSectionStateModel(
                            id = it.id,
                            data = it.data.map {
                                TrainInfoImageItemStateModel(
                                    id = it.id,
                                    title = it.title,
                                    imageUrl = it.image.url,
                                )
                            }
                        )
                    }
                    is TrainInfoSectionAPIModel.ImagesSectionAPIModel -> {
                        TrainInfoSectionStateModel.ImagesSectionStateModel(
                            id = it.id,
                            data = it.data.map {
                                TrainInfoImageItemStateModel(
                                    id = it.id,
                                    title = it.title,
                                    imageUrl = it.image.url,
                                )
                            }
                        )
                    }
                }
            )
        }

        return result
    }
}
