/*
 * A link: its url paired with a LinkType target value.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class LinkStateModel(
    val target: LinkType,
    val url: String,
)
