/*
 * Holds one listing filter option: id, title, validation list, optional value, formatting and
 * selection.
 */
package ge.tnet.superapp.features.cinema.common.model.listing

data class FilterItemStateModel(
    val id: String,
    val title: String,
    val validation: List<String>,
    val value: String? = null,
    val formatting: String? = null,
    val isSelected: Boolean? = null
)
