/*
 * Describes one sub-item by id, API enum type, title, value and a selected flag.
 */
package ge.tnet.superapp.features.filter.common.model

import ge.tnet.superapp.features.filter.api.models.filterDetails.FilterDetailsAPIEnum

data class FilterDetailsSubItemStateModel(
    val id: String,
    val type: FilterDetailsAPIEnum,
    val title: String,
    val value: String,
    val isSelected: Boolean
)
