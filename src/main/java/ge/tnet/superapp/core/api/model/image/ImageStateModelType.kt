/*
 * The three orientation categories that ImageSizeStateModel.type can hold.
 */
package ge.tnet.superapp.core.api.model.image

enum class ImageStateModelType {
    PORTRAIT,
    SQUARE,
    LANDSCAPE
}
