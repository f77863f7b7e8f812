/*
 * Stores app settings and sign-in flags in a preferences DataStore through DataStoreUtil, each
 * under a typed key declared in the companion object. The synchronous getters and setters wrap the
 * suspending DataStore calls in runBlocking, so they block the calling thread until the read or
 * write finishes. The Flow-returning methods do not block and emit stored values as they change.
 * Most blocking getters take the first emission of the matching flow, so a key that has never been
 * written yields the default passed to getDataFlow. Enums are kept as ordinals and mapped back
 * through their entries list.
 */
package preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.DataStoreUtil
import appinfo.AppInfo
import appinfo.Environment
import appinfo.UiModeTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class AppPreferencesImpl(private val dataStoreUtil: DataStoreUtil, private val buildInfo: AppInfo) :
    AppPreferences {

    /**
     * Takes the first value of getEnvironmentFlow, so the caller is blocked only until that flow
     * emits.
     */
    override fun getEnvironment(): Environment = runBlocking {
        getEnvironmentFlow().first()
    }

    // This build always runs against the production environment.
    override fun getEnvironmentFlow(): Flow<Environment> {
        return flowOf(Environment.PROD)
    }

    override val passcode: String
        get() = runBlocking {
            // Returns an empty string when no passcode has been saved, so this value alone does
            // not tell an unset passcode from an empty one.
            dataStoreUtil.getDataFlow(passcodeKey, "").first()
        }

    override fun setFingerprintActivated(value: Boolean) = runBlocking {
        dataStoreUtil.setData(fingerprintAuthKey, value)
    }

    override fun setCardAddedFirstTime(userId: String) = runBlocking {
        // Each user id gets its own key: for id "42", false is written under
        // "card_added_first_time_42". getCardAddedFirstTime reads that same key with a default of
        // true.
        dataStoreUtil.setData(booleanPreferencesKey("card_added_first_time_$userId"), false)
    }

    // The environment is stored as its enum ordinal.
    override fun setEnvironment(environment: Environment) = runBlocking {
        dataStoreUtil.setData(environmentKey, environment.ordinal)
    }

    // A null or empty token removes the stored one.
    override fun setTemporarySessionToken(token: String?) = runBlocking {
        if (token.isNullOrEmpty()) {
            dataStoreUtil.remove(temporarySessionTokenKey)
        } else {
            dataStoreUtil.setData(temporarySessionTokenKey, token)
        }
    }

    override fun getUiModeFlow(): Flow<UiModeTheme> {
        // When nothing is stored, the default ordinal maps back to UiModeTheme.DEFAULT. A stored
        // number outside the entries range makes the indexing throw, and reordering the enum
        // changes which theme a saved number means.
        return dataStoreUtil.getDataFlow(uiModeKey, UiModeTheme.DEFAULT.ordinal)
            .map { UiModeTheme.entries[it] }
    }

    override fun setDisplayNotificationTime(time: Long) = runBlocking {
        dataStoreUtil.setData(declineNotificationTimeKey, time)
    }

    override fun getPasscodeActivatedFlow(): Flow<Boolean> {
        return dataStoreUtil.getDataFlow(passcodeAuthKey, false)
    }

    override fun setHubCacheTime(time: Long) = runBlocking {
        dataStoreUtil.setData(hubCacheTimeKey, time)
    }

    override fun getFingerprintActivatedFlow(): Flow<Boolean> {
        return dataStoreUtil.getDataFlow(fingerprintAuthKey, false)
    }

    override fun getBannerId(): String = runBlocking {
        dataStoreUtil.getDataFlow(bannerIdKey, "").first()
    }

    /**
     * Only these four keys are removed. Language, UI mode, the first-run and intro flags, banner
     * id, session token and notification time keep their values. After this call the passcode
     * reads as empty, both auth flags as false and the hub cache time as -1.
     */
    override fun clear() = runBlocking {
        dataStoreUtil.remove(passcodeKey)
        dataStoreUtil.remove(passcodeAuthKey)
        dataStoreUtil.remove(fingerprintAuthKey)
        dataStoreUtil.remove(hubCacheTimeKey)
    }

    // The UI mode is stored as its enum ordinal.
    override fun setUiMode(type: UiModeTheme) = runBlocking {
        dataStoreUtil.setData(uiModeKey, type.ordinal)
    }

    override val language: String
        get() = runBlocking { languageFlow().first() }

    /**
     * Emits "ka" until setLanguage stores another value.
     */
    override fun languageFlow(): Flow<String> = dataStoreUtil.getDataFlow(languageKey, "ka")

    override fun setLanguage(language: String) = runBlocking {
        dataStoreUtil.setData(languageKey, language)
    }

    override fun clearNotificationTime() = runBlocking {
        dataStoreUtil.remove(declineNotificationTimeKey)
    }

    override fun getTemporarySessionToken(): String? = runBlocking {
        // The key is checked first so that a missing token yields null rather than the
        // empty-string default given to getDataFlow. setTemporarySessionToken removes the key on
        // empty input, so a key written through this class holds a non-empty token.
        val containsKey = dataStoreUtil.hasKey(temporarySessionTokenKey)
        if (!containsKey) return@runBlocking null

        dataStoreUtil.getDataFlow(temporarySessionTokenKey, "").firstOrNull()
    }

    override fun getDisplayNotificationTime(): Long = runBlocking {
        // -1 stands for no recorded time. It is returned when the key is absent and, through the
        // elvis fallback, if the flow completes without emitting. clearNotificationTime brings
        // reads back to -1.
        dataStoreUtil.getDataFlow(declineNotificationTimeKey, -1L).firstOrNull() ?: -1L
    }

    override fun setTemporaryMobilePhoneVerified(value: Boolean) = runBlocking {
        dataStoreUtil.setData(temporaryMobilePhoneVerifiedKey, value)
    }

    override val passcodeActivated: Boolean
        get() = runBlocking {
            getPasscodeActivatedFlow().first()
        }

    override fun getUiMode(): UiModeTheme = runBlocking {
        getUiModeFlow().first()
    }

    override fun setPasscode(passcode: String) = runBlocking {
        dataStoreUtil.setData(passcodeKey, passcode)
    }

    override fun getCardAddedFirstTime(userId: String): Boolean = runBlocking {
        // Defaults to true, so it reports true for a user until setCardAddedFirstTime has been
        // called with that same id.
        dataStoreUtil.getDataFlow(booleanPreferencesKey("card_added_first_time_$userId"), true).first()
    }

    override fun setBannerId(id: String) = runBlocking {
        dataStoreUtil.setData(bannerIdKey, id)
    }

    override fun setPasscodeActivated(value: Boolean) = runBlocking {
        dataStoreUtil.setData(passcodeAuthKey, value)
    }

    override fun getTemporaryMobilePhoneVerified(): Boolean = runBlocking {
        dataStoreUtil.getDataFlow(temporaryMobilePhoneVerifiedKey, false).firstOrNull() ?: false
    }

    override fun getHubCacheTime(): Long = runBlocking {
        // As with the notification time, -1 marks no saved cache time; clear removes this key, so
        // reads return -1 again afterwards.
        dataStoreUtil.getDataFlow(hubCacheTimeKey, -1L).firstOrNull() ?: -1L
    }

    override val fingerprintActivated: Boolean
        get() = runBlocking {
            getFingerprintActivatedFlow().first()
        }

    // Easy login is disabled only when neither fingerprint nor passcode is activated.
    override val easyLoginDisabled: Boolean
        get() = runBlocking {
            // The passcode flag is read only when fingerprint is off. Fingerprint false with
            // passcode true gives false; both false gives true.
            if (getFingerprintActivatedFlow().first()) {
                return@runBlocking false
            }
            !(getPasscodeActivatedFlow().first())
        }

    override fun isIntroSetUpRequired(): Boolean = runBlocking {
        // Defaults to true, so this reports true until setIntroSetUpRequired writes false.
        dataStoreUtil.getDataFlow(introSetUpRequiredKey, true).first()
    }

    override fun setIntroSetUpRequired(value: Boolean) = runBlocking {
        dataStoreUtil.setData(introSetUpRequiredKey, value)
    }

    override fun isFirstRun(): Boolean = runBlocking {
        // Defaults to true until setFirstRun stores false; clear leaves this flag untouched.
        dataStoreUtil.getDataFlow(firstRunKey, true).first()
    }

    override fun setFirstRun(value: Boolean) = runBlocking {
        dataStoreUtil.setData(firstRunKey, value)
    }

    companion object {
        val introSetUpRequiredKey = booleanPreferencesKey("intro_set_up_required")
        val firstRunKey = booleanPreferencesKey("first_run")
        val uiModeKey = intPreferencesKey("ui_mode")
        val languageKey = stringPreferencesKey("language")
        val environmentKey = intPreferencesKey("environment")
        val passcodeKey = stringPreferencesKey("passcode")
        val bannerIdKey = stringPreferencesKey("KEY_BANNER_ID")
        val passcodeAuthKey = booleanPreferencesKey("passcode_auth")
        val fingerprintAuthKey = booleanPreferencesKey("fingerprint_auth")
        val hubCacheTimeKey = longPreferencesKey("hub_cache_time")
        val temporarySessionTokenKey = stringPreferencesKey("key_temporary_session_token")
        val declineNotificationTimeKey = longPreferencesKey("decline_notification_time")
        private val exitTimeKey: Preferences.Key<Long> = longPreferencesKey("exit_time")
        val temporaryMobilePhoneVerifiedKey = booleanPreferencesKey("key_temporary_mobile_phone_verified")
    }
}
