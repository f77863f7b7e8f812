/*
 * Models the order-history load lifecycle: idle, loading, failed, or loaded with pagination flags.
 */
package purchase.history.state

sealed class OrderHistoryState {
    object IdleState : OrderHistoryState()
    object LoadingState : OrderHistoryState()
    object FailedState : OrderHistoryState()
    data class Data(val canLoadMore: Boolean, val isLoadingMore: Boolean) : OrderHistoryState()
}
