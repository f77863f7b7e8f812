/*
 * Maps a penalty media item to its id, which MediaItemList uses as the row key.
 */
package app.penalty.ui

import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem

object MediaItemFieldMapper : (CarPenaltyMediaItem) -> String {
    override fun invoke(item: CarPenaltyMediaItem): String {
        return item.id
    }
}
