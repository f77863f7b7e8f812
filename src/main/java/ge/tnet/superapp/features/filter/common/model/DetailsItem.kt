/*
 * Holds one detail entry and its selection state; group fields default to empty.
 */
package ge.tnet.superapp.features.filter.common.model

import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

data class DetailsItem(
    val id: String,
    val title: String,
    val groupTitle: String = "",
    val groupId: String = "",
    val selectionState: NeutralCheckBoxState
)
