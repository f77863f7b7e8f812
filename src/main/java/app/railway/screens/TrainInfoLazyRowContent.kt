/*
 * Fills a lazy row with one station card per train image, keyed by image id, with a null content
 * type for every item.
 */
package app.railway.screens

import androidx.compose.foundation.lazy.LazyListScope

class TrainInfoLazyRowContent(
    private val trainInfo: TrainInfo
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        val images = trainInfo.images
        // Image ids must be unique, because Compose rejects duplicate keys in one list.
        listScope.items(
            count = images.size,
            key = IndexedItemMapper(images, ImageIdSelector),
            contentType = IndexedNullMapper(images, NullItemSelector)
        ) { idx ->
            ImageItemContent(images)(images[idx], idx)
        }
    }
}
