/*
 * Groups a titled entry with its ordered list of sub-item states.
 */
package ge.tnet.superapp.features.filter.common.model

data class FilterDetailsItemStateModel(
    val id: String,
    val title: String,
    val items: List<FilterDetailsSubItemStateModel>
)
