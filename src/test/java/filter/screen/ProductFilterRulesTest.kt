/*
 * Plain JVM tests of two pure mappings. ArgsToStateMapper turns the filter screen's arguments into
 * its first state. ProductsWithCategoryMapperImpl builds a listing page whose category chips are
 * split into two rows. Results are checked by value only, with no Android runner or server.
 */
package filter.screen

import app.dashboard.theme.splitInHalf
import app.productlisting.mapping.ProductsWithCategoryMapperImpl
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.FilterStateModel
import ge.tnet.superapp.features.filter.common.model.FiltersData
import ge.tnet.superapp.features.filter.common.model.FiltersItem
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import ge.tnet.superapp.features.filter.common.model.ItemFieldType
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ProductCategoriesItemAPIModel
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ProductWithCategoryAPIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The filter screen's first state and the listing's category chips: the rules they follow. */
class ProductFilterRulesTest {

    /**
     * Builds a property item in the "colour" group whose three string fields all hold the id, so
     * the same string identifies it in every place.
     */
    private fun item(id: String, selected: Boolean = false) =
        FiltersItem(id, id, id, ItemFieldType.PROPERTIES, selected, null, "colour")

    @Test
    fun theFirstFilterStateMarksAndCountsTheSelectedProperties() {
        val section = FilterGroupSection("colour", "Colour", false, FiltersItemType.CHECKBOX,
            listOf(item("black", selected = true), item("white"), item("red")), emptyList())
        // The passed selection names white and red, not black, so the mapper must take selection
        // from this list over each item's own flag: [true, false, false] becomes [false, true,
        // true], with a count of 2.
        val selected = FilterStateModel(listOf(SelectedProperty("white", "White", "colour"), SelectedProperty("red", "Red", "colour")))

        val state = ArgsToStateMapper(FilterScreenContract.FilterScreenArgs("electronics", selected, FiltersData(true, listOf(section))))

        val items = state.data.items.single()
        assertEquals(listOf(false, true, true), items.items.map { it.isSelected })
        assertEquals(2, items.selectionCount)
        // searchCount starts at -1, since no count has been asked yet.
        assertEquals(-1, state.searchCount)
        assertEquals(UiState.OK, state.uiState)

        // Null selection and null data must map to empty items and an empty selection, not fail.
        val empty = ArgsToStateMapper(FilterScreenContract.FilterScreenArgs("electronics", null, null))
        assertTrue(empty.data.items.isEmpty())
        assertTrue(empty.selectedFilters.selectedProperties.isEmpty())
    }

    @Test
    fun moreThanFiveCategoriesAreSplitInTwoRows() {
        fun page(count: Int) = ProductsWithCategoryMapperImpl().map(listOf(
            ProductWithCategoryAPIModel.CategoriesSectionAPIModel("c", (1..count).map {
                ProductCategoriesItemAPIModel("$it", ImageType.SQUARE, "C$it", emptyList(), emptyList(), null)
            })))

        // Five categories stay in one row. Seven split as 4 and 3, the first row taking the extra
        // one, just as splitInHalf turns [1, 2, 3] into [1, 2] and [3]. An empty section yields no
        // banners and no products.
        assertEquals(5 to 0, page(5).categories.let { it.first.size to it.second.size })
        assertEquals(4 to 3, page(7).categories.let { it.first.size to it.second.size })
        assertEquals(listOf(1, 2) to listOf(3), listOf(1, 2, 3).splitInHalf())
        assertTrue(page(0).banners.isEmpty() && page(0).products.isEmpty())
    }
}
