/*
 * Holds optional raffle participation details: document version, title and content data.
 */
package ge.tnet.superapp.features.checkout.presentation.models

data class RaffleParticipationStateModel(
    val documentVersion: Int?,
    val title: String?,
    val contentData: String?,
)
