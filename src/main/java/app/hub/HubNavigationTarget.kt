package app.hub

/** How a hub sub-item's link is followed: in the app, in the browser, or as a dynamic link. */
enum class HubNavigationTarget {
    DEEP,
    BLANK,
    DYNAMIC,
}
