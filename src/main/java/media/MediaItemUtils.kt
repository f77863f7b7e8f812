package media

import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem

/** The kind of a fine's media file, by the server's type ("video", "image"). */
enum class MediaItemType { VIDEO, IMAGE, OTHER }

/** What the fine media sheet reads of a media item (written from its callers). */
object MediaItemUtils {

    fun mediaType(item: CarPenaltyMediaItem): MediaItemType = when (item.type) {
        "video" -> MediaItemType.VIDEO
        "image" -> MediaItemType.IMAGE
        else -> MediaItemType.OTHER
    }

    /** Width over height of the item's size; 1 when the size has no height. */
    fun aspectRatio(item: CarPenaltyMediaItem): Float =
        if (item.size.height > 0) item.size.width.toFloat() / item.size.height else 1f
}
