/*
 * Converts a theme API model into the railway dashboard's theme state. Each API theme type maps to
 * the matching `ThemeType`, null stays null, and `value` is passed through unchanged.
 */
package app.mapping

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIType
import ge.tnet.superapp.features.railway.common.model.dashboard.ThemeStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.ThemeType

fun ThemeAPIModel.toThemeStateModel(): ThemeStateModel {
    // The `when` is used as a value, so adding a `ThemeAPIType` constant stops compilation until
    // that constant is mapped here.
    val type =
    when (this.type) {
        null -> null
        ThemeAPIType.DARK -> ThemeType.DARK
        ThemeAPIType.LIGHT -> ThemeType.LIGHT
    }
    val value = this.value
    return ThemeStateModel(type, value)
}
