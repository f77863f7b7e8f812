package petrol.state

/**
 * Where a price-alert change stands: LOADING while the request runs, OK once it has answered. The
 * alert switch only reacts while it is OK.
 */
enum class LoadStatus {
    OK,
    LOADING,
}
