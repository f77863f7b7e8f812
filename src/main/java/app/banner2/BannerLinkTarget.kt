package app.banner2

/**
 * Where a banner's link leads: a dynamic link, an in-app deep link, or a blank (external) page.
 * One value per LinkAPIType, as the banner mappers map them.
 */
enum class BannerLinkTarget {
    DYNAMIC,
    DEEP,
    BLANK,
}
