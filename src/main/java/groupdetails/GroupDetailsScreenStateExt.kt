package groupdetails

import java.math.BigDecimal

// The names the group details screen reads, over the fields its view model keeps.

/** Some, but not all, templates are selected (the view model keeps this as removeAll). */
val GroupDetailsScreenState.isPartiallySelected: Boolean get() = removeAll

/** Pay is offered once the selected templates add up to a positive amount. */
val GroupDetailsScreenState.isPayEnabled: Boolean get() = amount > BigDecimal.ZERO

/** A selected template still has a payment being processed. */
val GroupDetailsScreenState.isSelectionPending: Boolean get() = templatesList.any { it.isSelected && it.pending }
