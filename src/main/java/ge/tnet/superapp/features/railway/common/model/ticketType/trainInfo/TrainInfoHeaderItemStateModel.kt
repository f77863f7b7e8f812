/*
 * Holds a header section's image, description and info text, keyed by id.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo

data class TrainInfoHeaderItemStateModel(
    val id: String,
    val imageUrl: String,
    val description: String,
    val info: String,
)
