package dashboardlayout

/** Layout ids of the dashboard screen's two parts: the pinned search bar and the content below it. */
enum class DashboardLayoutId {
    SEARCH,
    CONTENT,
}
