/*
 * Runs the products area's repositories against a StubServer through a real Retrofit and OkHttp
 * stack under Robolectric. Before each test, setUp starts a fresh server and builds preferences on
 * a DataStore file in a temporary folder. Those preferences go to an EnvironmentInterceptor, which
 * is the only interceptor in the client, and every service the tests create shares the resulting
 * Retrofit. Each test builds its repository straight from a service and asserts on the ids and
 * fields the stub's catalogue returns, including paging over products the test adds. tearDown then
 * stops the server.
 */
package productlisting

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core.interceptors.EnvironmentInterceptor
import app.datastore2.TNetDataStoreImpl
import app.filters.FiltersRepository
import app.network.HeadersProvider
import app.product.api.ProductDetailsApi
import app.product.repository.ProductDetailsRepository
import app.productlisting.mapping.ProductsWithCategoryMapperImpl
import app.products.ProductsHolder
import app.products.api.ProductsApi
import app.api.FilterApi
import appinfo.AppInfo
import backend.Products
import backend.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import retrocache.RetroCacheManager

/**
 * The products area's API chain against the replacement server: the listing by section, category,
 * filter properties and price with paging; product details, similar products and the share link;
 * the filter sections and the filtered count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class ProductsApiChainTest {

    /**
     * Gives each test a new directory for the DataStore file, so no preferences carry over from
     * one test to the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer
    private lateinit var retrofit: retrofit2.Retrofit

    @Before
    fun setUp() {
        server = StubServer().start()
        val store = PreferenceDataStoreFactory.create(produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        // The list holds only the EnvironmentInterceptor, so it is the one interceptor this client
        // is built with here.
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences)))
        retrofit = NetworkModule.retrofit(client, NetworkModule.moshi())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Unwraps the service from the apiClient wrapper, whereas the details repository below takes
     * the wrapper itself.
     */
    private fun <T : Any> service(type: Class<T>): T = NetworkModule.apiClient(retrofit, type).service

    /**
     * Each call builds a new repository with its own RetroCacheManager, so two calls share no
     * cache.
     */
    private fun listing() = ProductsRepositoryImpl(
        ProductsHolder(service(ProductsApi::class.java), RetroCacheManager()), ProductsWithCategoryMapperImpl())

    @Test
    fun listsProductsBySectionFilterAndPriceAndPages() = runBlocking {
        val repository: ProductsRepositoryContract = listing()
        // Section "tech" with no category gives products 1 and 2. Adding category "electronics"
        // and the property "white" narrows this to 2. A 600 price cap with no section gives 2 and
        // 3.
        assertEquals(listOf("1", "2"), repository.getProducts(1, "tech", null).getOrThrow().map { it.id })
        assertEquals(listOf("2"), repository.getProducts(1, "tech", "electronics", productIds = listOf("white")).getOrThrow().map { it.id })
        assertEquals(listOf("2", "3"), repository.getProducts(1, null, null, maxPrice = 600).getOrThrow().map { it.id })

        // The categories come back as the first element of a pair that sits beside the page's
        // products.
        val firstPage = listing().getProductsWithCategories("tech", null, null, null, null).getOrThrow()
        assertEquals(listOf("electronics"), firstPage.categories.first.map { it.id })
        assertEquals(listOf("1", "2"), firstPage.products.map { it.id })

        (10..45).forEach { server.products.add(Products.Product("p$it", "Cable $it", 5.0, "electronics", "cables")) }
        // The loop above adds 36 products (10 to 45 inclusive) to "cables". Page 1 returns 30 of
        // them and page 2 the remaining 6, since 30 + 6 = 36.
        val first = repository.getProducts(1, "cables", null).getOrThrow()
        val second = repository.getProducts(2, "cables", null).getOrThrow()
        assertEquals(30, first.size)
        assertEquals(6, second.size)
        // An empty intersection means no product appears on both pages.
        assertTrue(first.intersect(second.toSet()).isEmpty())
    }

    @Test
    fun showsDetailsSimilarProductsAndAShareLink() = runBlocking {
        // The headers provider returns null, so no extra headers are supplied.
        val repository = ProductDetailsRepository(NetworkModule.apiClient(retrofit, ProductDetailsApi::class.java), HeadersProvider { null })

        val details = repository.getProductsDetails("1").getOrThrow()
        assertEquals("Phone X", details.title)
        // Every step of the chain is nullable, and single() fails unless the merchant has exactly
        // one location.
        assertEquals("Tech shop", details.merchant?.locations?.single()?.name)
        assertEquals(listOf("2"), repository.getSimilarProducts("1").getOrThrow().map { it.id })

        val link = repository.createDynamicLink("1", "product").getOrThrow().url
        // The stub records each link it creates under its url as a (type, id) pair.
        assertEquals("product" to "1", server.products.links[link])

        // An unknown id and the "basket" link type both come back as a failed Result rather than a
        // thrown exception.
        assertTrue(repository.getProductsDetails("missing").isFailure)
        assertTrue(repository.createDynamicLink("1", "basket").isFailure)
    }

    @Test
    fun filterSectionsAndCounts() = runBlocking {
        val repository = FiltersRepository(service(FilterApi::class.java))

        val data = repository.getFilters("electronics").getOrThrow()
        // The sections keep the server's order, so index 1 is "colour", whose values are checked
        // next.
        assertEquals(listOf("price", "colour", "brand"), data.items.map { it.id })
        assertEquals(listOf("black", "white"), data.items[1].items.map { it.id })

        // getCount returns a Flow of Result, and first() takes its first emission. Filtering by
        // "black" counts 1 product, while an empty property list counts 2.
        assertEquals(1, repository.getCount("electronics", null, null, listOf("black")).first().getOrThrow())
        assertEquals(2, repository.getCount("electronics", null, null, emptyList()).first().getOrThrow())
    }
}
