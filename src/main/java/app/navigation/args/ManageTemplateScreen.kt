/*
 * Carries a ManageTemplateModeType and three strings through a ManageTemplateScreen route. The
 * buildRoute extension serializes the mode to JSON with GsonBundle.gson, passes all four values
 * through encodeUrlArgument and joins them into the query. modeNavType reverses the mode step when
 * the route is read, parsing the JSON with ManageTemplateModeTypeToken and storing the result in
 * the Bundle as a Parcelable.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import app.navigation.args.ManageTemplateArgDefaults.ManageTemplateDefaults
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import gson.bundle.GsonBundle

val modeNavType: NavType<ManageTemplateModeType> =
    object : NavType<ManageTemplateModeType>(false) {
        override fun get(bundle: Bundle, key: String): ManageTemplateModeType? =
            bundle.get(key) as ManageTemplateModeType?

        override val name: String
            get() = "mode"

        override fun parseValue(value: String): ManageTemplateModeType =
            GsonBundle.gson.fromJson(value, ManageTemplateModeTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: ManageTemplateModeType) {
            bundle.putParcelable(key, value)
        }
    }

/**
 * Each parameter defaults to the matching ManageTemplateDefaults value, so callers pass only the
 * values that differ.
 */
fun ManageTemplateDefaults.buildRoute(
    mode: ManageTemplateModeType = ManageTemplateDefaults.defaultMode,
    id: String = ManageTemplateDefaults.defaultId,
    title: String = ManageTemplateDefaults.defaultTitle,
    groupId: String = ManageTemplateDefaults.defaultGroupId,
): String {
    val encodedMode = GsonBundle.gson.toJson(mode).encodeUrlArgument()
    val encodedId = id.encodeUrlArgument()
    val encodedTitle = title.encodeUrlArgument()
    val encodedGroupId = groupId.encodeUrlArgument()

    return "ManageTemplateScreen?mode=$encodedMode,id=$encodedId,title=$encodedTitle,groupId=$encodedGroupId"
}
