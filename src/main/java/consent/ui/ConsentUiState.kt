package consent.ui

import ge.tnet.superapp.core.ui.models.UiState

/**
 * What the consent popup shows: the document (its HTML, title and version, as the popup's route
 * carries them), the link of the page where the consent can be modified and whether it is
 * offered, the loading state of that page, the data the page sent back, and whether the user
 * has accepted (so that dismissing afterwards sends no second answer).
 */
data class ConsentUiState(
    val consentContentData: String,
    val consentContentTitle: String?,
    val consentContentVersion: Int,
    val consentContentModifiableUrl: String,
    val consentContentModifiableUrlIsAvailable: Boolean,
    val uiState: UiState = UiState.OK,
    val requestToBeCanceled: Boolean = false,
    val consentContentSpecialData: String? = null,
    val isAcceptClicked: Boolean = false,
)
