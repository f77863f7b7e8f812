/*
 * Immutable display state for one history row; the optional creation time defaults to null and the
 * additional menu starts hidden.
 */
package app.history

data class SwipeableHistoryItemState(
    val id: String,
    val title: String,
    val mainValue: String,
    val subValue: String,
    val moneyAmount: String,
    val literAmount: String,
    val createdAt: Long? = null,
    val isAdditionalMenuVisible: Boolean = false,
)
