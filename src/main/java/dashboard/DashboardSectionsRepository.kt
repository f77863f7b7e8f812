/*
 * Declares how dashboard sections, their products and category sections are loaded as Result
 * values. It also covers saving and reading a local copy of sections, and fetchSections takes a
 * forceRefresh flag.
 */
package dashboard

import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel

interface DashboardSectionsRepository {
    val cachedSections: List<IDashboardSectionStateModel>

    suspend fun fetchSections(forceRefresh: Boolean): Result<List<IDashboardSectionStateModel>>
    suspend fun fetchProducts(sectionId: String, query: String?): Result<List<ProductModel>>
    suspend fun fetchSectionsFor(categoryId: String): Result<List<IDashboardSectionStateModel>>

    fun saveSections(sections: List<IDashboardSectionStateModel>)
    fun loadCachedSections(): List<IDashboardSectionStateModel>
}
