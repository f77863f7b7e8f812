/*
 * Tags dashboard section variants; each SectionStateModel subclass fixes one of these three
 * values.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

enum class SectionType {
    DIRECT_LINK,
    RAILWAY_INFO_SECTION,
    DESTINATION_PICKER
}
