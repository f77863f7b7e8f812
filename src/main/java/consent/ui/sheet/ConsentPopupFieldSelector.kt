/*
 * Selects the view model's uiState property as the live state source.
 */
package consent.ui.sheet

import ge.tnet.superapp.features.consent.vm.ConsentPopupViewModel

internal val ConsentPopupFieldSelector = ConsentPopupViewModel::uiState
