/*
 * An action with ID FilterDetailsSubmitted carrying the selected properties for one group.
 */
package filterevents

import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.features.filter.common.model.SelectedProperty

data class FilterDetailsSubmitted(val selectedProperties: List<SelectedProperty>, val groupId: String) :
    IdentifiedAction(actionId = "FilterDetailsSubmitted")
