package dashboard

import app.dashboard.mapping.toStateModel
import app.home.api.DashboardApi
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.MenuDashboardSectionStateModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import retrofit2.Response
import java.io.IOException
import java.util.Date

/**
 * DashboardSectionsRepository over DashboardApi, with the sections kept in DashboardLocalDataSource.
 * Sections come from dashboard/ (with banners) or dashboard?section_id; each menu section is then
 * filled from dashboard/menu and each product section from products?categories,section_id, with
 * the section's checked filter as the category (selectedFilter holds that filter's title, which the
 * view model shows and looks the filter up by). A section whose items fail to load stays
 * unenriched and keeps its placeholders.
 */
class DashboardSectionsRepositoryImpl(
    private val api: DashboardApi,
    private val localDataSource: DashboardLocalDataSource = DashboardLocalDataSource(),
) : DashboardSectionsRepository {

    override val cachedSections: List<IDashboardSectionStateModel>
        get() = loadCachedSections()

    override suspend fun fetchSections(forceRefresh: Boolean): Result<List<IDashboardSectionStateModel>> {
        if (!forceRefresh) {
            loadCachedSections().takeIf { it.isNotEmpty() }?.let { return Result.success(it.toList()) }
        }
        return api.getDashboard(includeBanners = 1).toResult().map { sections ->
            sections.map { enrich(it.toStateModel()) }
        }
    }

    override suspend fun fetchProducts(sectionId: String, query: String?): Result<List<ProductModel>> =
        api.getProducts(categoryId = query.orEmpty(), sectionId = sectionId).toResult()

    override suspend fun fetchSectionsFor(categoryId: String): Result<List<IDashboardSectionStateModel>> =
        api.getDashboardSections(sectionId = categoryId).toResult().map { sections ->
            sections.map { enrich(it.toStateModel()) }
        }

    override fun saveSections(sections: List<IDashboardSectionStateModel>) {
        localDataSource.cachedSections.clear()
        localDataSource.cachedSections.addAll(sections)
        localDataSource.timestamp = Date()
    }

    override fun loadCachedSections(): List<IDashboardSectionStateModel> = localDataSource.getSections()

    private suspend fun enrich(section: IDashboardSectionStateModel): IDashboardSectionStateModel = when (section) {
        is MenuDashboardSectionStateModel -> api.getMenu(sectionId = section.id).toResult()
            .map { section.copy(menuItems = it, enriched = true) }
            .getOrDefault(section)

        is DashboardSectionStateModel -> fetchProducts(section.id, section.additionalInfo.filters.firstOrNull { it.checked }?.id)
            .map { section.copy(products = it, enriched = true) }
            .getOrDefault(section)

        else -> section
    }

    private fun <T> Response<BaseResponse<T>>.toResult(): Result<T> {
        val data = body()?.data
        return if (isSuccessful && data != null) {
            Result.success(data)
        } else {
            Result.failure(IOException("HTTP ${code()}: ${body()?.errors?.firstOrNull() ?: message()}"))
        }
    }
}
