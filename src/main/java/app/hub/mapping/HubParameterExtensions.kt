/*
 * Maps API theme entries to hub parameter states and picks the value that matches the current
 * light or dark theme.
 */
package app.hub.mapping

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIType
import ge.tnet.superapp.features.hub.presentation.models.HubParameterStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubThemeParameterType

fun List<HubParameterStateModel>.findParameterValue(isDarkTheme: Boolean): String? {
    val parameterType = if (isDarkTheme) {
        HubThemeParameterType.DARK
    } else {
        HubThemeParameterType.LIGHT
    }
    // Falls back to the first entry when no entry has the wanted type, and an empty list gives
    // null.
    return find { it.type == parameterType }?.value
        ?: firstOrNull()?.value
}

fun ThemeAPIModel.toHubParameterState(): HubParameterStateModel {
    val parameterType = when (type) {
        ThemeAPIType.LIGHT -> HubThemeParameterType.LIGHT
        ThemeAPIType.DARK -> HubThemeParameterType.DARK
        // An entry with no type is treated as light, and a missing value becomes an empty string.
        null -> HubThemeParameterType.LIGHT
    }
    return HubParameterStateModel(
        type = parameterType,
        value = value ?: ""
    )
}
