/*
 * Lists the display types a filter group can use; PILL is the only one.
 */
package ge.tnet.superapp.features.cinema.common.model.listing

enum class CinemaFiltersSectionType {
    PILL
}
