/*
 * Pairs a filter's display title with its identifier.
 */
package ge.tnet.superapp.features.filter.model

data class Filter(
    val title: String,
    val id: String,
)
