package currency

import app.network.HeadersProvider
import app.errors3.DomainException
import backend.StubServer
import currency.analytics.datasource.CurrencyAnalyticsDataSourceImpl
import currency.analytics.repository.RenveVexRepositoryImpl
import ge.tnet.superapp.features.currency.analytics.api.CurrencyAnalyticsApi
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.RenveVexDashboardStateModel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Currency rates: the app's repository over its own network set-up, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class CurrencyRatesChainTest {

    private lateinit var server: StubServer
    private lateinit var repository: RenveVexRepositoryImpl

    @Before
    fun setUp() {
        server = StubServer().start()
        // the server's address as the app's environment interceptor would give it
        val toServer = Interceptor { chain ->
            val url = chain.request().url.toString().replace(NetworkModule.PLACEHOLDER_BASE_URL, server.baseUrl)
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        val retrofit = NetworkModule.retrofit(NetworkModule.okHttpClient(listOf(toServer)), NetworkModule.moshi())
        val api = NetworkModule.apiClient(retrofit, CurrencyAnalyticsApi::class.java).service
        repository = RenveVexRepositoryImpl(CurrencyAnalyticsDataSourceImpl(api, HeadersProvider { "device-1" }))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun marksAFavouriteCurrency() = runBlocking {
        assertTrue(repository.toggleFavorite("2", true).getOrThrow())
        val currencies = repository.getCurrencies().getOrThrow()
        assertEquals(listOf("2"), currencies.filter { it.isFavorite }.map { it.id })
    }

    @Test
    fun comparesBanksForACurrencyBestBuyFirst() = runBlocking {
        val companies = repository.getCurrencyCompanies("1").getOrThrow()
        assertEquals(listOf("bog", "tbc", "liberty"), companies.items.map { it.id })
        assertTrue(repository.getCurrencyCompanies("XYZ").exceptionOrNull() is DomainException.ServerError)
    }

    @Test
    fun setsARateAlertShownOnTheDashboard() = runBlocking {
        repository.setNotification(1, "national_bank_rate_usd").getOrThrow()
        val dashboard = repository.getDashboard().getOrThrow()
        val bank = dashboard.filterIsInstance<RenveVexDashboardStateModel.DashboardMainCompaniesStateModel>().single().items.single()
        assertTrue(bank.exchangeRates.single { it.currencyId == "1" }.isNotificationActive)
        assertTrue(repository.setNotification(1, "national_bank_rate_xyz").isFailure)
    }

    @Test
    fun picksACompanyAndConvertsWithItsRates() = runBlocking {
        assertEquals(listOf("tbc", "bog", "liberty"), repository.getCompanyList().getOrThrow().map { it.id })
        val usd = repository.getCompanyCurrencies("tbc").getOrThrow().single { it.key == "USD" }
        assertEquals(2.68, usd.exchangeRates.single { it.id == "0" }.currency, 0.0001) // the bank buys dollars at 2.68
    }
}
