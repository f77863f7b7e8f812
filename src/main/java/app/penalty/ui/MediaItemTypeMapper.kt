/*
 * Maps each penalty media item to its media type's ordinal, which MediaItemList uses as the
 * LazyColumn content type.
 */
package app.penalty.ui

import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem
import media.MediaItemUtils

object MediaItemTypeMapper : (CarPenaltyMediaItem) -> Int {
    override fun invoke(item: CarPenaltyMediaItem): Int {
        return MediaItemUtils.mediaType(item).ordinal
    }
}
