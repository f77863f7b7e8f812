/*
 * Pairs a VIN code with its car detail entries; displayPlaceholder defaults to false.
 */
package cardetails

import kotlinx.collections.immutable.ImmutableList

data class CarVinDetailsSummarySectionStateModel(
    val vinCode: String,
    val carDetails: ImmutableList<CarDetailsComponentStateModel>,
    val displayPlaceholder: Boolean = false
)
