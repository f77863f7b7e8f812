/*
 * Tells whether a poster's item is already released or still upcoming.
 */
package ge.tnet.superapp.features.cinema.common.model.details

enum class CinemaSectionItemPosterType {
    RELEASED, UPCOMING
}
