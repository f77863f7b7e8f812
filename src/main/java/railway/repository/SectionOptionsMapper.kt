/*
 * Converts the dashboard's today/tomorrow destination options from their API form into state
 * models, and state items into the destination picker's items. The API lists pass through item by
 * item in their order, with each colour converted by toThemeStateModel. The picker form maps any
 * theme but DARK to LIGHT and a missing colour value to an empty string.
 */
package railway.repository

import app.mapping.toThemeStateModel
import ge.tnet.superapp.features.railway.api.model.dashboard.SectionOptionItemAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.SectionOptionsAPIModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionOptionItemStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionOptionsStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.ThemeType
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ticket.SelectDestinationItem

/* The destination picker's today/tomorrow options (moved here from zf/CommonUtils.kt). */

/** One option as the dashboard's destination section shows it; any theme but DARK counts as LIGHT. */
fun SectionOptionItemStateModel.toSectionOptionItem(): SelectDestinationItem = SelectDestinationItem(
    id, from, to, value.toString(), deeplink,
    colors.map { ItemThemeParameterModel(if (it.type == ThemeType.DARK) ItemThemeType.DARK else ItemThemeType.LIGHT, it.value ?: "") },
    false,
)

/**
 * Copies the fields as they are; only the colours change form, one state entry for each API entry.
 */
fun SectionOptionItemAPIModel.toSectionOptionItemStateModel(): SectionOptionItemStateModel {
    return SectionOptionItemStateModel(id, from, to, value, deeplink, colors.map { it.toThemeStateModel() })
}

/**
 * Each day's list is mapped on its own, so an empty tomorrow list stays empty whatever today
 * holds.
 */
fun SectionOptionsAPIModel.toSectionOptionsStateModel(): SectionOptionsStateModel {
    val todayItems = today.map { it.toSectionOptionItemStateModel() }
    val tomorrowItems = tomorrow.map { it.toSectionOptionItemStateModel() }
    return SectionOptionsStateModel(todayItems, tomorrowItems)
}
