/*
 * Exercises the settings repositories directly, with no UI. setUp starts a stub server and creates
 * one user. It backs the preferences with a DataStore file in a temporary folder, stores a session
 * token for that user and builds one Retrofit instance over an OkHttp client with the environment
 * and token interceptors. Each test wraps an API interface in its repository and calls it inside
 * runBlocking. It checks both the returned Result and the stub server's own records. tearDown
 * stops the server and cancels the DataStore's scope.
 */
package settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.address.repository.AddressRepositoryImpl
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.settings.api.AddressApi
import app.settings.api.BankingCardApi
import app.settings.api.PersonalInformationApi
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import galviza.repository.GalviZaRepositoryImpl
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterFieldType
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.test.core.app.ApplicationProvider
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.features.settings.api.models.changePassword.exceptions.ChangePasswordException
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import repository.helpcenter.HelpCenterRepositoryImpl

/** The profile repositories over the app's own network set-up, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRepositoriesTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * SupervisorJob keeps one failing child from cancelling the store's other work; tearDown
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var user: backend.Users.User
    private lateinit var retrofit: retrofit2.Retrofit
    private lateinit var preferences: AppPreferencesImpl
    private lateinit var store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>

    @Before
    fun setUp() {
        server = StubServer().start()
        user = server.users.create("secret", mapOf("first_name" to "Ana", "email" to "ana@example.com", "phone_number" to "555000111"))
        // The TemporaryFolder rule removes this file after each test, so every test starts from an
        // empty store.
        store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        // Everything built below reads this one preferences object or its store, so the token set
        // here is what the interceptors and token holders see.
        preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        preferences.isPhoneNumberVerified = true
        preferences.temporalSessionToken = server.users.issueToken(user)
        // Every API client in this class is built from this Retrofit instance, so all calls pass
        // through both interceptors.
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        retrofit = NetworkModule.retrofit(client, NetworkModule.moshi())
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    /**
     * The three fields an address form submits; the city is passed as its id string and the
     * leading 0 is passed as-is to each field.
     */
    private fun fields(city: String, title: String, street: String) = listOf(
        AddressStateModel(0, city, AddressField.CITY_ID),
        AddressStateModel(0, title, AddressField.TITLE),
        AddressStateModel(0, street, AddressField.ADDRESS),
    )

    @Test
    fun addressesAreAddedEditedAndTheFirstIsTheFavourite() = runBlocking {
        val repository = AddressRepositoryImpl(NetworkModule.apiClient(retrofit, AddressApi::class.java))
        val home = repository.createAddress(fields("1", "Home", "Rustaveli 1")).getOrThrow()
        repository.createAddress(fields("2", "Work", "Gorgiladze 5")).getOrThrow()
        repository.updateAddress(home.id, fields("1", "Home", "Rustaveli 12")).getOrThrow()

        val list = repository.getAddresses().getOrThrow()
        // Only the first address created is main, and editing Home does not move it, so the titles
        // and flags come back as Home/true, Work/false.
        assertEquals(listOf("Home" to true, "Work" to false), list.map { it.title to it.isMain })
        assertEquals("Rustaveli 12", repository.getAddressDetails(home.id).getOrThrow().address)
        // City id 1 comes back with the server's display name for it, here Tbilisi.
        assertEquals("Tbilisi", repository.getAddressDetails(home.id).getOrThrow().city_display_name)
    }

    @Test
    fun anAddressWithAnUnknownCityIsRefused() = runBlocking {
        val repository = AddressRepositoryImpl(NetworkModule.apiClient(retrofit, AddressApi::class.java))
        // The stub server does not know city id 99, so the create call fails and no address is
        // left behind.
        assertTrue(repository.createAddress(fields("99", "Home", "Rustaveli 1")).isFailure)
        assertTrue(repository.getAddresses().getOrThrow().isEmpty())
    }

    @Test
    fun aCardPaidOnTheBankPageIsSavedAndCanBeMadeFavouriteOrDeleted() = runBlocking {
        val repository = GalviZaRepositoryImpl(NetworkModule.apiClient(retrofit, BankingCardApi::class.java))
        // Saving a card starts a payment. The result's redirect points at the server's bank page
        // for that payment id, and no card is listed until the payment is settled.
        val first = repository.saveBankingCard().getOrThrow()
        assertTrue(first.redirectUrl.endsWith("bank/pay/${first.paymentId}"))
        assertTrue(repository.getGalviZa().getOrThrow().isEmpty()) // not paid yet
        server.payments.settle(first.paymentId, paid = true)
        // A second card is started and settled at once; the first settled card is main and this
        // one is not.
        server.payments.settle(repository.saveBankingCard().getOrThrow().paymentId, paid = true)

        val cards = repository.getGalviZa().getOrThrow()
        assertEquals(listOf(true, false), cards.map { it.isMain })
        repository.makeBankingCardFavorite(cards[1].id).getOrThrow()
        repository.deleteBankingCard(cards[0].id).getOrThrow()
        // Main moves to the second card and the first is deleted, so exactly one card remains, and
        // it is main.
        assertEquals(listOf(cards[1].id to true), repository.getGalviZa().getOrThrow().map { it.id to it.isMain })
    }

    /**
     * Builds a new SecurityRepositoryImpl on every call; passing other preferences swaps them in,
     * otherwise it uses those from setUp.
     */
    private fun security(preferences: AppPreferencesImpl? = null) = app.security.SecurityRepositoryImpl(
        NetworkModule.apiClient(retrofit, app.settings.api.AccountApi::class.java),
        ge.tnet.superapp.features.settings.api.models.changePassword.SettingsExceptionMapper(NetworkModule.moshi(), ApplicationProvider.getApplicationContext()),
        preferences ?: this.preferences,
    )

    @Test
    fun changingThePasswordStoresTheNewOneAndAWrongCurrentOneNamesItsField() = runBlocking {
        // A wrong current password fails with a ChangePasswordException whose field is
        // current_password, and the server keeps the old password.
        val wrong = security().changePassword("not-it", "new-secret-1", "new-secret-1").exceptionOrNull()
        assertEquals(ResponseError.ErrorField.current_password, (wrong as ChangePasswordException).field)
        assertEquals("secret", user.password)

        security().changePassword("secret", "new-secret-1", "new-secret-1").getOrThrow()
        assertEquals("new-secret-1", user.password)
    }

    @Test
    fun accountDeletionHandsOutThePageAndItsConfirmationEndsTheSession() = runBlocking {
        val page = security().getRemoveAccountUrl().getOrThrow().url
        assertTrue(page.startsWith("${server.baseUrl}delete-account/page"))
        // The deletion token is the page URL's query value, posted straight to the confirm
        // endpoint as the page's button would.
        val token = page.substringAfter("token=")
        val confirm = okhttp3.Request.Builder().url("${server.baseUrl}delete-account/confirm?token=$token")
            .post(ByteArray(0).toRequestBody()).build()
        // A separate OkHttpClient without the app's interceptors posts the confirmation.
        okhttp3.OkHttpClient().newCall(confirm).execute().use { assertEquals(200, it.code) }
        assertTrue(user.uuid in server.profile.deletedUsers)
        assertTrue(security().getRemoveAccountUrl().isFailure) // the session is gone
    }

    @Test
    fun anUploadedPictureBecomesTheProfilePhotoAndDeletingItClearsIt() = runBlocking {
        val files = NetworkModule.apiClient(retrofit, fileupload.FileUploadApi::class.java).service
        // Upload takes two calls: startUpload returns a uuid for user_images, then a multipart
        // form with that uuid, is_last set to 1 and the bytes is sent.
        val uuid = files.startUpload("user_images", "me.jpg").body()!!.data!!.uuid
        val part = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("uuid", uuid).addFormDataPart("is_last", "1")
            .addFormDataPart("file", "me.jpg", byteArrayOf(1, 2, 3).toRequestBody()).build()
        assertTrue(files.uploadFile(part).isSuccessful)
        // The user preferences and token holder sit on the same store and preferences as setUp, so
        // the repository sees that session.
        val repository = personalDetails.repository.PersonalInformationRepositoryImpl(
            app.events3.ApiClient(NetworkModule.apiClient(retrofit, PersonalInformationApi::class.java).service),
            app.userprefs.UserPreferencesImpl(TNetDataStoreImpl(store), TokenHolderImpl(preferences)), TokenHolderImpl(preferences),
        )
        repository.updateProfileImageId(uuid).getOrThrow()
        // The profile image comes back as the server's image URL for the uuid, not as the uuid
        // itself.
        assertEquals(server.profile.imageUrl(uuid), repository.getPersonalInformation().getOrThrow().profile_image)

        repository.updateProfileImageId("").getOrThrow() // the settings screen's "delete photo"
        assertNull(repository.getPersonalInformation().getOrThrow().profile_image)
    }

    @Test
    fun theHelpCenterListsItsContactOptions() = runBlocking {
        val repository = HelpCenterRepositoryImpl(app.events3.ApiClient(NetworkModule.apiClient(retrofit, PersonalInformationApi::class.java).service))
        val options = repository.getHelpOptions().getOrThrow()
        // Compared as sets, so order and repeats among the options do not matter; each of the
        // three action types must appear.
        assertEquals(setOf(HelpCenterFieldType.TEL, HelpCenterFieldType.MAILTO, HelpCenterFieldType.URL), options.map { it.cta.action }.toSet())
    }
}
