/*
 * Describes one cinema's session block: its name, its icon, its session lists per language, and
 * whether it is expanded.
 */
package ge.tnet.superapp.features.cinema.common.model.details

import ge.tnet.superapp.core.api.model.image.ImageModel

data class SessionsInformationSectionItemStateModel(
    val id: String,
    val cinemaId: Int,
    val cinemaName: String,
    val cinemaIcon: ImageModel,
    val languages: List<SessionsInformationLanguageStateModel>,
    val expanded: Boolean
)
