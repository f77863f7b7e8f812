/*
 * Draws the station card for the entry at idx, using that entry's image URL and title.
 */
package app.railway.screens

import androidx.compose.runtime.Composable

class ImageItemContent(
    private val items: List<TrainInfoImageItem>
) {
    @Composable
    operator fun invoke(item: TrainInfoImageItem, idx: Int) {
        val current = items[idx]
        showStationCard(
            current.imageUrl,
            current.title
        )
    }
}
