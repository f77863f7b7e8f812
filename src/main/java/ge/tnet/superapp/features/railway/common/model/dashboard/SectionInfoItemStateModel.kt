/*
 * Immutable info item pairing content text with an iconUrl string, keyed by id.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class SectionInfoItemStateModel (
    val id : String,
    val content : String,
    val iconUrl : String
)
