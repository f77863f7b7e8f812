/*
 * Declares Retrofit suspend GET endpoints for dashboard sections, section menus and section
 * products. Each returns the raw Response around a BaseResponse list, so callers must check the
 * HTTP result before reading the body.
 */
package app.home.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionApiModel
import ge.tnet.superapp.features.home.api.models.menu.MenuModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface DashboardApi {

    /**
     * Sends the v9 version header, and includeBanners goes out as an integer query flag.
     */
    @GET(value = "dashboard/")
    @Headers(value = ["X-Api-Version: v9"])
    suspend fun getDashboard(@Query(value = "include_banners") includeBanners: Int): Response<BaseResponse<List<DashboardSectionApiModel>>>

    @GET(value = "dashboard/menu")
    suspend fun getMenu(@Query(value = "section_id") sectionId: String): Response<BaseResponse<List<MenuModel>>>

    @GET(value = "dashboard")
    @Headers(value = ["X-Api-Version: v9"])
    suspend fun getDashboardSections(@Query(value = "section_id") sectionId: String): Response<BaseResponse<List<DashboardSectionApiModel>>>

    /**
     * Sends the v2 header and filters products by category and section, both passed as query
     * strings.
     */
    @GET(value = "products")
    @Headers(value = ["X-Api-Version: v2"])
    suspend fun getProducts(
        @Query(value = "categories") categoryId: String,
        @Query(value = "section_id") sectionId: String,
    ): Response<BaseResponse<List<ProductModel>>>

}
