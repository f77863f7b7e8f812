/*
 * Immutable screen snapshot that combines the analytics data with its key, selection and
 * navigation flags; changes are made by copy().
 */
package petrol.state

import ge.tnet.superapp.core.ui.models.UiState

/**
 * This notificationState is a LoadStatus, separate from the Boolean flag held in
 * data.notification.
 */
data class PetrolAnalyticsScreenState(
    val uiState: UiState,
    val data: PetrolAnalyticsStateModel,
    val petrolKey: String,
    val selfServiceIsChecked: Boolean,
    val isSelectionMode: Boolean,
    val notificationType: String,
    val showBackButton: Boolean,
    val notificationState: LoadStatus,
)
