/*
 * The two gallery kinds an ImageStateModel can carry: regular or cover.
 */
package ge.tnet.superapp.core.api.model.image

enum class GalleryStateModelType {
    REGULAR,
    COVER
}
