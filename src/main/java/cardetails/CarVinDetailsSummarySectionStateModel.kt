package cardetails

import vq0.b_2

/**
 * displayPlaceholder stays false unless a caller passes true.
 */
data class CarVinDetailsSummarySectionStateModel(
    val vinCode: String,
    val carDetails: b_2<CarDetailsComponentStateModel>,
    val displayPlaceholder: Boolean = false
)
