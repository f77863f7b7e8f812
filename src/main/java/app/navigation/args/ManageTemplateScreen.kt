package app.navigation.args

import android.os.Bundle
import androidx.appcompat.widget.p_2
import app.navigation.NavArgumentDefaults
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import gson.bundle.GsonBundle

/**
 * The mode travels in the route as JSON, which parseValue reads back, but put stores it in the
 * Bundle as a Parcelable.
 */
val modeNavType: NavArgumentDefaults<ManageTemplateModeType> =
    object : NavArgumentDefaults<ManageTemplateModeType>(false) {
        override fun get(key: String, bundle: Bundle): ManageTemplateModeType? =
            bundle.get(key) as ManageTemplateModeType?

        override val name: String
            get() = "mode"

        override fun parseValue(value: String): ManageTemplateModeType =
            GsonBundle.gson.fromJson(value, ManageTemplateModeTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: ManageTemplateModeType) {
            bundle.putParcelable(key, value)
        }
    }

fun ManageTemplateDefaults.buildRoute(
    mode: ManageTemplateModeType = ManageTemplateDefaults.defaultMode,
    id: String = ManageTemplateDefaults.defaultId,
    title: String = ManageTemplateDefaults.defaultTitle,
    groupId: String = ManageTemplateDefaults.defaultGroupId,
): String {
    val encodedMode = p_2.x(GsonBundle.gson.toJson(mode))
    val encodedId = p_2.x(id)
    val encodedTitle = p_2.x(title)
    val encodedGroupId = p_2.x(groupId)

    // Parameters are joined with commas, so the registered route pattern must use this same
    // separator and order.
    return "ManageTemplateScreen?mode=$encodedMode,id=$encodedId,title=$encodedTitle,groupId=$encodedGroupId"
}
