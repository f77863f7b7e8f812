package preferences

import appinfo.Environment
import appinfo.UiModeTheme
import kotlinx.coroutines.flow.Flow

/** The app's stored settings: session, easy login, theme, environment and a few markers. */
interface AppPreferences {
    fun getEnvironment(): Environment
    fun getEnvironmentFlow(): Flow<Environment>
    fun setEnvironment(environment: Environment)
    val passcode: String
    fun setPasscode(passcode: String)
    val passcodeActivated: Boolean
    fun setPasscodeActivated(value: Boolean)
    fun getPasscodeActivatedFlow(): Flow<Boolean>
    val fingerprintActivated: Boolean
    fun setFingerprintActivated(value: Boolean)
    fun getFingerprintActivatedFlow(): Flow<Boolean>
    val easyLoginDisabled: Boolean
    fun setCardAddedFirstTime(userId: String)
    fun getCardAddedFirstTime(userId: String): Boolean
    fun setTemporarySessionToken(token: String?)
    fun getTemporarySessionToken(): String?
    fun setTemporaryMobilePhoneVerified(value: Boolean)
    fun getTemporaryMobilePhoneVerified(): Boolean
    fun getUiModeFlow(): Flow<UiModeTheme>
    fun getUiMode(): UiModeTheme
    fun setUiMode(type: UiModeTheme)
    fun setDisplayNotificationTime(time: Long)
    fun getDisplayNotificationTime(): Long
    fun clearNotificationTime()
    fun setHubCacheTime(time: Long)
    fun getHubCacheTime(): Long
    fun getBannerId(): String
    fun setBannerId(id: String)
    fun clear()

    /** The stored session token; null clears it. */
    var temporalSessionToken: String?
        get() = getTemporarySessionToken()
        set(value) = setTemporarySessionToken(value)

    var isPhoneNumberVerified: Boolean
        get() = getTemporaryMobilePhoneVerified()
        set(value) = setTemporaryMobilePhoneVerified(value)

    val uiModeTheme: Flow<UiModeTheme> get() = getUiModeFlow()
}
