/*
 * getProductsByFilter takes a tapped filter chip, every dashboard section and the newly loaded
 * products, and returns the sections list. In the returned list the tapped section has the chosen
 * chip as its only checked one, reports its title as selectedFilter and holds the new products.
 * Other sections are kept as the same instances. Tapping the chip that is already checked unchecks
 * it, and a chip the section does not have returns the input list itself.
 */
package dashboard

import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilterType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardPagination
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardContentTypes
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionTypes
import ge.tnet.superapp.features.home.api.models.dashboard.helper.getProductsByFilter
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A section's filter chips: one checked at most, the section's products swapped, other sections kept. */
class DashboardFilterRulesTest {

    /**
     * The title is the id in upper case, so chip "b" has the title "B" that selectedFilter
     * reports.
     */
    private fun filter(id: String, checked: Boolean = false) = DashboardFilter(id, id.uppercase(), DashboardFilterType.CATEGORY, checked)

    private fun product(title: String) =
        ProductModel(title, title, ProductPriceModel("1", null, null, "GEL", false), null, null, null, false, emptyList(), null, emptyList())

    /**
     * Every section starts with one product, "old", so a replacement shows up in the result.
     */
    private fun section(id: String, vararg filters: DashboardFilter) = DashboardSectionStateModel(
        id, DashboardSectionTypes.PRODUCTS, DashboardContentTypes.PRODUCT_ITEM, null, ImageType.SQUARE, true,
        DashboardDestinationTypes.PRODUCT_CATEGORIES, "S$id", "", DashboardAdditionalInfo(filters.toList(), DashboardPagination(false), emptyList()),
        products = listOf(product("old")),
    )

    @Test
    fun choosingAFilterChecksOnlyItAndSwapsTheSectionsProducts() {
        val tech = section("tech", filter("a", checked = true), filter("b"))
        // The other section also has "a" checked and must come back untouched.
        val other = section("other", filter("a", checked = true))

        // The tapped chip is a fresh object with the same fields as tech's second chip.
        val result = tech.getProductsByFilter(filter("b"), listOf(tech, other), listOf(product("new")))

        val updated = result[0] as DashboardSectionStateModel
        assertEquals(listOf(false, true), updated.additionalInfo.filters.map { it.checked })
        assertEquals("B", updated.selectedFilter)
        assertEquals(listOf("new"), updated.products.map { it.title })
        // assertSame checks that the untouched section is the very same instance, not just an
        // equal copy.
        assertSame(other, result[1])
    }

    @Test
    fun tappingTheCheckedFilterUnchecksItAndAnUnknownFilterChangesNothing() {
        val tech = section("tech", filter("a", checked = true), filter("b"))
        val sections = listOf(tech)

        // The tapped chip is passed as checked, just as it is in the section.
        val unchecked = tech.getProductsByFilter(filter("a", checked = true), sections, emptyList())[0] as DashboardSectionStateModel
        assertEquals(listOf(false, false), unchecked.additionalInfo.filters.map { it.checked })

        // The same list instance comes back, so nothing was copied or changed.
        assertSame(sections, tech.getProductsByFilter(filter("zzz"), sections, emptyList()))
    }
}
