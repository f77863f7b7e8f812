/*
 * Carries the complete filter state as an action whose ID is Search.
 */
package filterevents

import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.features.filter.common.model.FilterStateModel

data class FiltersSubmitted(val filterState: FilterStateModel) : IdentifiedAction(actionId = "Search")
