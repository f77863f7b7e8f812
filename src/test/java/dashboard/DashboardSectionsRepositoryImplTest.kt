/*
 * A fake DashboardApi parses canned JSON with Moshi into successful BaseResponse values and
 * records the dashboard and product calls it receives. The tests check that fetchSections maps
 * each section type to its state model, fills menu sections from getMenu and product sections from
 * getProducts using their checked filter, and keeps only linked banners. Further tests check that
 * saved sections are served until a forced refresh, that a failed menu leaves the section
 * unenriched, and that a failed dashboard call becomes a failed Result.
 */
package dashboard

import app.home.api.DashboardApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.home.api.models.dashboard.BannerDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionApiModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.MenuDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.menu.MenuModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** The home feed: sections by type, menus and products filled per section, the cache, errors. */
class DashboardSectionsRepositoryImplTest {

    private val moshi = Moshi.Builder().build()

    /**
     * Only the id, type, items and the chip's checked flag vary. Every section carries one
     * category chip, "cat7" titled "Phones", and the items are inserted as raw JSON.
     */
    private fun section(id: String, type: String, items: String = "[]", checked: Boolean = false) = """
        {"id":"$id","section_type":"$type","content_type":"products-item","icon":null,"item_ratio":"square",
         "has_all_button":true,"destination":"dashboard","display_name":"S$id","description":"",
         "additional_info":{"filters":[{"id":"cat7","title":"Phones","type":"category","checked":$checked}],
           "pagination":{"has_pagination_bullets":false},"vendors":["TKT"]},"items":$items}"""

    /**
     * The second banner has no link and no background colour, and the test expects only b1 to
     * survive mapping.
     */
    private val banners = """[{"id":"b1","title":"Sale","background_color":"#fff",
        "link":{"target":"deep","url":"superapp://railway"},
        "image":{"id":"i1","url":"http://127.0.0.1/b1.png","size":{"type":"landscape","width":2,"height":1}}},
        {"id":"b2","title":"No link","image":{"url":"http://127.0.0.1/b2.png"}}]"""

    /**
     * An inner class, so it can use the test's moshi.
     */
    private inner class FakeApi(
        private val dashboard: String,
        private val menuFails: Boolean = false,
    ) : DashboardApi {
        /**
         * Each entry is (categoryId, sectionId), one per products request.
         */
        val productCalls = mutableListOf<Pair<String, String>>()
        var dashboardCalls = 0

        /**
         * The !! makes JSON that parses to null fail at once.
         */
        private fun <T> ok(type: java.lang.reflect.Type, json: String): Response<BaseResponse<T>> {
            val data: T = moshi.adapter<T>(type).fromJson(json)!!
            return Response.success(BaseResponse(data, null))
        }

        /**
         * The count shows whether fetchSections reached the network or was served from saved
         * sections.
         */
        override suspend fun getDashboard(includeBanners: Int): Response<BaseResponse<List<DashboardSectionApiModel>>> {
            dashboardCalls++
            return ok(Types.newParameterizedType(List::class.java, DashboardSectionApiModel::class.java), dashboard)
        }

        /**
         * The menu item's id is built from the section id, so a test can tell which section it was
         * fetched for.
         */
        override suspend fun getMenu(sectionId: String): Response<BaseResponse<List<MenuModel>>> =
            if (menuFails) Response.error(500, "{}".toResponseBody())
            else ok(
                Types.newParameterizedType(List::class.java, MenuModel::class.java),
                """[{"id":"m-$sectionId","title":"Railway","destination":null,"badges":[],"type":null,"image":null,
                   "link":{"target":"deep","url":"superapp://railway"}}]""",
            )

        /**
         * This delegates to getDashboard, so it also adds to dashboardCalls.
         */
        override suspend fun getDashboardSections(sectionId: String) = getDashboard(0)

        override suspend fun getProducts(categoryId: String, sectionId: String): Response<BaseResponse<List<ProductModel>>> {
            productCalls += categoryId to sectionId
            return ok(
                Types.newParameterizedType(List::class.java, ProductModel::class.java),
                """[{"id":"p1","title":"Phone","price":{"price":"10","discounted_price":null,"discounted_percent":null,
                   "currency":"GEL","has_more_price_options":false},"location":null,"installment":null,
                   "description":null,"badges":[],"images":[]}]""",
            )
        }
    }

    @Test
    fun feedMapsSectionsAndFillsMenusAndProducts() = runBlocking {
        // A menu section, a products section whose chip is checked, and a banner section with the
        // two banners as its items.
        val api = FakeApi("[${section("1", "menu")},${section("2", "products", checked = true)}," +
            "${section("3", "horizontal-banners", banners)}]")

        val sections = DashboardSectionsRepositoryImpl(api).fetchSections(forceRefresh = true).getOrThrow()

        val menu = sections[0] as MenuDashboardSectionStateModel
        assertTrue(menu.enriched)
        assertEquals("m-1", menu.menuItems.single().id)
        val products = sections[1] as DashboardSectionStateModel
        assertEquals("Phone", products.products.single().title)
        // Products are requested once, for the checked chip "cat7" in section "2". The menu and
        // banner sections request none.
        assertEquals(listOf("cat7" to "2"), api.productCalls)
        // selectedFilter is the checked chip's title.
        assertEquals("Phones", products.selectedFilter)
        val bannerSection = sections[2] as BannerDashboardSectionStateModel
        assertEquals(listOf("b1"), bannerSection.banners.map { it.id })
    }

    @Test
    fun savedSectionsAreServedUntilARefreshIsForced() = runBlocking {
        // A direct-link section, which needs no menus or products.
        val api = FakeApi("[${section("1", "direct-link")}]")
        val repository = DashboardSectionsRepositoryImpl(api)
        // The result is saved, so the next fetch that is not forced can be served from it.
        repository.saveSections(repository.fetchSections(forceRefresh = true).getOrThrow())

        repository.fetchSections(forceRefresh = false).getOrThrow()
        // The count is still 1, so the fetch that was not forced did not call the API.
        assertEquals(1, api.dashboardCalls)
        repository.fetchSections(forceRefresh = true).getOrThrow()
        assertEquals(2, api.dashboardCalls)
    }

    @Test
    fun failedMenuKeepsPlaceholdersAndFailedFeedIsAnError() = runBlocking {
        // A menu-grid section also loads a menu. With the menu call failing with a 500, the fetch
        // still succeeds and the section stays unenriched.
        val menu = DashboardSectionsRepositoryImpl(FakeApi("[${section("1", "menu-grid")}]", menuFails = true))
            .fetchSections(forceRefresh = true).getOrThrow().single() as MenuDashboardSectionStateModel
        assertFalse(menu.enriched)

        // Delegation takes every other call from FakeApi("[]") and overrides only getDashboard,
        // which answers 503.
        val broken = object : DashboardApi by FakeApi("[]") {
            override suspend fun getDashboard(includeBanners: Int): Response<BaseResponse<List<DashboardSectionApiModel>>> =
                Response.error(503, "{}".toResponseBody())
        }
        // The failure comes back as a failed Result rather than as a thrown exception.
        assertTrue(DashboardSectionsRepositoryImpl(broken).fetchSections(forceRefresh = true).isFailure)
    }
}
