/*
 * Chooses the start route for the onboarding chain from remote config and stored preferences.
 * getDestination fetches config on the IO dispatcher and blocks until it finishes. It then walks
 * the destination types ranked above the given one and returns the route of the first whose
 * condition holds, or "Home" when none does. The service status, the config's intro features and
 * the preference flags each drive a different branch.
 */
package ge.tnet.superapp.features.onboarding.intro.setup.di

import androidx.annotation.Keep
import common.appStatus
import config.ConfigRepository
import destination.DestinationType
import dispatchers.AddressDispatchers as DispatcherProvider
import ge.tnet.superapp.features.maintenance.common.models.ConfigStatusStateModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import navigation.DeviceBiometricSetupScreen
import navigation.routeBuilder
import preferences.AppPreferences

@Keep
class IntroChainManager(
    private val appPreferences: AppPreferences,
    private val configRepository: ConfigRepository,
    private val dispatcher: DispatcherProvider,
) {
    // Destinations ranked after the given one, in declaration order.
    private fun filterAboveType(type: DestinationType): List<DestinationType> =
        DestinationType.entries.filter { it.rank > type.rank }

    /**
     * The fetch runs without UI on the IO dispatcher, and its Result is handed back as is.
     */
    private suspend fun getConfig(): Result<ConfigStatusStateModel> {
        return withContext(dispatcher.io) {
            configRepository.fetchConfig(withUI = false)
        }
    }

    fun getDestination(destinationType: DestinationType): String {
        // This blocks the calling thread until the fetch ends, and it runs on every call, even
        // when no listed branch reads the config.
        val configResult = runBlocking { getConfig() }
        // This is null when the fetch failed, which makes the INTRO check fail.
        val configData = configResult.getOrNull()

        // The first match returns, so declaration order sets priority; for example, if both
        // MAINTENANCE and INTRO qualify, the one declared earlier wins.
        filterAboveType(destinationType).forEach { type ->
            when (type) {
                DestinationType.MAINTENANCE -> {
                    // The status is matched by its enum name as a string.
                    if (configResult.appStatus().name == "MAINTENANCE") {
                        return "MaintenanceScreen?"
                    }
                }
                DestinationType.INTRO_SETUP -> {
                    if (appPreferences.isIntroSetUpRequired()) {
                        return "IntroSetUpScreen?"
                    }
                }
                DestinationType.INTRO -> {
                    if (configData != null && configData.introFeatures.isNotEmpty()) {
                        return "IntroScreen?"
                    }
                }
                DestinationType.FORCE_UPDATE -> {
                    if (configResult.appStatus().name == "UPDATE") {
                        return "ForceUpdateScreen?"
                    }
                }
                DestinationType.FORCE_BIOMETRIC_SET_UP -> {
                    if (appPreferences.isFirstRun()) {
                        return DeviceBiometricSetupScreen.routeBuilder(
                            biometricType = DeviceBiometricSetupScreen.Companion.defaultBiometricType,
                        )
                    }
                }
                else -> Unit
            }
        }

        // This is reached when no type ranks above the given one or no condition holds.
        return "Home"
    }
}
