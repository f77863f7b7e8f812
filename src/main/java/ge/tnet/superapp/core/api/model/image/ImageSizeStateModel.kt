/*
 * An image's orientation category together with its width and height in plain values.
 */
package ge.tnet.superapp.core.api.model.image

data class ImageSizeStateModel(
    val type: ImageStateModelType,
    val width: Int,
    val height: Int
)
