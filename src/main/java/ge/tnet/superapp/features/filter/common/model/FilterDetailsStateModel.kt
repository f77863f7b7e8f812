/*
 * Carries one FilterDetailsType for the whole list of detail items.
 */
package ge.tnet.superapp.features.filter.common.model

data class FilterDetailsStateModel(
    val itemsType: FilterDetailsType,
    val items: List<FilterDetailsItemStateModel>
)
