/*
 * Loaded train info: a header plus two lists of image items.
 */
package app.railway.screens

data class TrainInfo(
    val header: TrainInfoHeader,
    val images: List<TrainInfoImageItem>,
    val benefits: List<TrainInfoImageItem>
)
