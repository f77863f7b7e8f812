/*
 * Kinds of search result section: groups, templates or companies.
 */
package ge.tnet.superapp.features.payments.presentation.merchants.models

enum class SearchItemType {
    GROUPS,
    TEMPLATES,
    COMPANIES
}
