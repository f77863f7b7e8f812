/*
 * One titled image entry, shared by the image and benefit sections.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo

data class TrainInfoImageItemStateModel(
    val id: String,
    val imageUrl: String,
    val title: String,
)
