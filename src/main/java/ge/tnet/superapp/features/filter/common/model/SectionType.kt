/*
 * Names four filter sections, each with a fixed string id.
 */
package ge.tnet.superapp.features.filter.common.model

enum class SectionType(val id: String) {
    PRICES("prices_section"),
    DATES("dates_section"),
    CATEGORIES("categories_section"),
    STATUSES("statuses_section")
}
