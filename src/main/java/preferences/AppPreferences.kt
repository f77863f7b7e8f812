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
    /** The app's language as a language tag ("ka" until one is picked). */
    val language: String
    fun languageFlow(): Flow<String>
    fun setLanguage(language: String)
    fun setDisplayNotificationTime(time: Long)
    fun getDisplayNotificationTime(): Long
    fun clearNotificationTime()
    fun setHubCacheTime(time: Long)
    fun getHubCacheTime(): Long
    fun getBannerId(): String
    fun setBannerId(id: String)
    /** The first-run welcome (IntroSetUpScreen) is still to be shown: true until it is completed. */
    fun isIntroSetUpRequired(): Boolean
    fun setIntroSetUpRequired(value: Boolean)
    /** The first run's device biometrics set-up is still to be offered: true until it is answered. */
    fun isFirstRun(): Boolean
    fun setFirstRun(value: Boolean)
    fun clear()

    /** The stored session token; null clears it. */
    var temporalSessionToken: String?
        get() = getTemporarySessionToken()
        set(value) = setTemporarySessionToken(value)

    var isPhoneNumberVerified: Boolean
        get() = getTemporaryMobilePhoneVerified()
        set(value) = setTemporaryMobilePhoneVerified(value)

    val uiModeTheme: Flow<UiModeTheme> get() = getUiModeFlow()

    // The same settings under the names other screens call them by.
    fun observeSelectedEnvironment(): Flow<Environment> = getEnvironmentFlow()
    fun environmentFlow(): Flow<Environment> = getEnvironmentFlow()
    fun setSelectedEnvironment(environment: Environment) = setEnvironment(environment)
    fun uiModeFlow(): Flow<UiModeTheme> = getUiModeFlow()
    fun isPasscodeEnabled(): Boolean = passcodeActivated
    fun setPasscodeEnabled(value: Boolean) = setPasscodeActivated(value)
    fun savePasscode(passcode: String) = setPasscode(passcode)
    fun isEasyHashEnabled(): Boolean = passcodeActivated
    fun setEasyHashEnabled(value: Boolean) = setPasscodeActivated(value)
    fun easyHashEnabledFlow(): Flow<Boolean> = getPasscodeActivatedFlow()
    fun passcodeActivatedFlow(): Flow<Boolean> = getPasscodeActivatedFlow()
    fun isFingerprintEnabled(): Boolean = fingerprintActivated
    fun setFingerprintEnabled(value: Boolean) = setFingerprintActivated(value)
    fun fingerprintEnabledFlow(): Flow<Boolean> = getFingerprintActivatedFlow()
    fun isBiometricLoginEnabled(): Boolean = fingerprintActivated
    fun isBiometricEnabled(): Flow<Boolean> = getFingerprintActivatedFlow()
    /** Biometric log-in can be turned on only over a passcode (else the passcode activation dialog asks for one). */
    fun isBiometricAuthAllowed(): Boolean = passcodeActivated
    fun markCardAdded(userId: String) = setCardAddedFirstTime(userId)
    fun isCardAddedFirstTime(userId: String): Boolean = getCardAddedFirstTime(userId)
    /** A session is held and its phone number verified (the token the network sends). */
    fun isLoggedIn(): Boolean = temporalSessionToken != null && isPhoneNumberVerified

    /** When the permissions prompt was last shown (ms); -1 when never or cleared. */
    fun getLastPermissionsPromptDate(): Long = getDisplayNotificationTime()
    fun setLastPermissionsPromptDate(time: Long) = setDisplayNotificationTime(time)
    fun clearPermissionsPromptDate() = clearNotificationTime()
    fun getHubSectionsSaveTime(): Long = getHubCacheTime()
    fun setHubSectionsSaveTime(time: Long) = setHubCacheTime(time)
    fun getRemovedBannerId(): String = getBannerId()
    fun saveRemovedBannerId(id: String) = setBannerId(id)
}
