/*
 * Three link target kinds, used by LinkStateModel and SearchInfoStateModel.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

enum class LinkType {
    BLANK,
    DEEP,
    DYNAMIC
}
