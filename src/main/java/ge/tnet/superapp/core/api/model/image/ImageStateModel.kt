/*
 * Image record with optional id and gallery kind, plus required URL and size.
 */
package ge.tnet.superapp.core.api.model.image

data class ImageStateModel(
    val id: String?,
    val url: String,
    val size: ImageSizeStateModel,
    val galleryType: GalleryStateModelType?
)
