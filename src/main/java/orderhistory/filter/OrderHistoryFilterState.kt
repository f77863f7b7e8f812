package orderhistory.filter

/** The filter sheet's state: its users name [OrderHistoryFilterScreenState] so. */
typealias OrderHistoryFilterState = OrderHistoryFilterScreenState
