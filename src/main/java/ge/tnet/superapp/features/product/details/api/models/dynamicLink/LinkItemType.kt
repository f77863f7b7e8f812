/*
 * Lists three fixed item kinds: section, product and category.
 */
package ge.tnet.superapp.features.product.details.api.models.dynamicLink

internal enum class LinkItemType {
    SECTION,
    PRODUCT,
    CATEGORY
}
