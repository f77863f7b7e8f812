/*
 * Lists the target kinds a BannerLinkStateModel can give its URL.
 */
package ge.tnet.superapp.features.technical.inspection.models

enum class BannerLinkStateType {
    BLANK,
    DEEP,
    DYNAMIC,
}
