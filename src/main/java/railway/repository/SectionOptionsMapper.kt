package railway.repository

import app.mapping.toThemeStateModel
import ge.tnet.superapp.features.railway.api.model.dashboard.SectionOptionItemAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.SectionOptionsAPIModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionOptionItemStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionOptionsStateModel

/* The destination picker's today/tomorrow options (moved here from zf/CommonUtils.kt). */

fun SectionOptionItemAPIModel.toSectionOptionItemStateModel(): SectionOptionItemStateModel {
    return SectionOptionItemStateModel(id, from, to, value, deeplink, colors.map { it.toThemeStateModel() })
}

fun SectionOptionsAPIModel.toSectionOptionsStateModel(): SectionOptionsStateModel {
    val todayItems = today.map { it.toSectionOptionItemStateModel() }
    val tomorrowItems = tomorrow.map { it.toSectionOptionItemStateModel() }
    return SectionOptionsStateModel(todayItems, tomorrowItems)
}
