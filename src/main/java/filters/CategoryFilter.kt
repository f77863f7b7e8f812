package filters

/**
 * One fuel-type chip of the fuel prices screen: its trend's key and title, whether it is the
 * selected one, and whether a separator comes before it.
 */
data class CategoryFilter(
    val isSelected: Boolean,
    val showSeparator: Boolean,
    val title: String,
    val key: String,
    val showNotificationBell: Boolean,
)
