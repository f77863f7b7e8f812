/*
 * Enumerates three item kinds: section, product and category.
 */
package ge.tnet.superapp.features.home.api.models.dynamicLink

enum class LinkItemType {
    SECTION,
    PRODUCT,
    CATEGORY
}
