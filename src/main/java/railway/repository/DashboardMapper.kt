/*
 * Builds the dashboard state model from the API response. The search section goes through a shared
 * extension, and each section is mapped according to its subtype. Destination sections are handed
 * to DestinationSectionMapper, while direct-link and info sections are built inline, with icon
 * background colors converted by toThemeStateModel. Sections keep the order and count in which
 * they were received.
 */
package railway.repository

import transit.toSearchSectionStateModel
import ge.tnet.superapp.features.railway.api.model.dashboard.DashboardResponse
import ge.tnet.superapp.features.railway.api.model.dashboard.DestinationAPIType
import ge.tnet.superapp.features.railway.api.model.dashboard.SectionAPIModel
import ge.tnet.superapp.features.railway.common.model.dashboard.DashboardStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.DestinationType
import ge.tnet.superapp.features.railway.common.model.dashboard.DirectLinkIconStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.InfoSectionIconStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionInfoItemStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionStateModel
import app.mapping.toThemeStateModel

internal object DashboardMapper: (DashboardResponse) -> DashboardStateModel {
    override fun invoke(response: DashboardResponse): DashboardStateModel {
        return DashboardStateModel(
            searchSection = response.searchSection.toSearchSectionStateModel(),
            sections = response.sections.map {
                // This when is used as a value and has no else branch, so it must cover every
                // SectionAPIModel subtype. A new subtype will not compile until a branch is added
                // here.
                when (it) {
                    is SectionAPIModel.DestinationSectionAPIModel -> {
                        // This is the same mapper the repository uses for the standalone
                        // destinations endpoint, so both paths produce the same section state.
                        DestinationSectionMapper(it)
                    }
                    is SectionAPIModel.DirectLinkSectionAPIModel -> {
                        // The direct-link icon is optional. A null API icon gives a null state
                        // icon; otherwise its url and each background color are carried over in
                        // order.
                        SectionStateModel.DirectLinkSectionStateModel(
                            id = it.id,
                            displayName = it.displayName,
                            icon = it.icon?.let { currentIcon ->
                                DirectLinkIconStateModel(
                                    url = currentIcon.url,
                                    backgroundColors = currentIcon.backgroundColors.map { currentColor ->
                                        currentColor.toThemeStateModel()
                                    }
                                )
                            },
                            destination = when (it.destination) {
                                // The single branch covers every DestinationAPIType value, so a
                                // new API constant makes this when non-exhaustive until it is
                                // mapped.
                                DestinationAPIType.RAILWAY_NOTIFICATION_SUBSCRIPTION -> DestinationType.RAILWAY_NOTIFICATION_SUBSCRIPTION
                            }
                        )
                    }
                    is SectionAPIModel.InfoSectionAPIModel -> {
                        // Unlike the direct-link case, the icon is read with a plain let and its
                        // url without a safe call, so the info icon is non-null in the API model.
                        // Items map one to one, keeping id, content and iconUrl.
                        SectionStateModel.InfoSectionStateModel(
                            id = it.id,
                            displayName = it.displayName,
                            icon = it.icon.let { currentIcon ->
                                InfoSectionIconStateModel(
                                    url = currentIcon.url,
                                    backgroundColors = currentIcon.backgroundColors.map { currentColor ->
                                        currentColor.toThemeStateModel()
                                    }
                                )
                            },
                            items = it.items.map { currentItem ->
                                SectionInfoItemStateModel(
                                    id = currentItem.id,
                                    content = currentItem.content,
                                    iconUrl = currentItem.iconUrl
                                )
                            },
                        )
                    }
                }
            }
        )
    }
}
