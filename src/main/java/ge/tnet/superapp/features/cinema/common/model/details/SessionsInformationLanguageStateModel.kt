/*
 * Groups sessions under one language; sessionData holds that language's session entries.
 */
package ge.tnet.superapp.features.cinema.common.model.details

data class SessionsInformationLanguageStateModel(
    val id: String,
    val language: String,
    val sessionData: List<SessionsInformationDataStateModel>
)
