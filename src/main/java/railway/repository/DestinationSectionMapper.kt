/*
 * Maps a destination section from the API into its state form. It keeps the id and display name,
 * turns each destination into a state entry with its selection flag, and converts the options
 * through toSectionOptionsStateModel. DashboardMapper and the repository's destinations fetch both
 * use it.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.dashboard.SectionAPIModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionDestinationStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionStateModel

internal object DestinationSectionMapper: (SectionAPIModel.DestinationSectionAPIModel) -> SectionStateModel.DestinationSectionStateModel {
    override fun invoke(apiModel: SectionAPIModel.DestinationSectionAPIModel): SectionStateModel.DestinationSectionStateModel {
        return SectionStateModel.DestinationSectionStateModel(
            id = apiModel.id,
            displayName = apiModel.displayName,
            destinations = apiModel.destinations.map {
                // isSelected is passed through unchanged, so which destination is selected is
                // decided by the server.
                SectionDestinationStateModel(
                    id = it.id,
                    title = it.title,
                    isSelected = it.isSelected
                )
            },
            options = apiModel.options.toSectionOptionsStateModel()
        )
    }
}
