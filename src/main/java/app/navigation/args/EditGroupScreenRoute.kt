/*
 * Builds the EditGroupScreen route string and supplies the NavType that restores its modeType
 * argument. buildRoute serialises modeType and the templatesList array to JSON with the shared
 * Gson instance and URL-encodes every value. It then joins the key=value pairs with commas after a
 * question mark. On the receiving side, parseValue reads modeType back from that JSON, and bundles
 * hold it as a Parcelable. The top-level buildDefaultRoute only forwards a mode to buildRoute.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import gson.bundle.GsonBundle as GsonProvider

object EditGroupScreenRoute {
    val groupsModeNavType = object : NavType<GroupsModeType>(false) {
        override fun get(bundle: Bundle, key: String): GroupsModeType? =
            bundle.get(key) as GroupsModeType?

        override val name: String
            get() = "modeType"

        // Reads the JSON that buildRoute wrote for modeType, with GroupsModeTypeNavType supplying
        // the target type that Gson needs.
        override fun parseValue(value: String): GroupsModeType =
            GsonProvider.gson.fromJson(value, GroupsModeTypeNavType().type)

        override fun put(bundle: Bundle, key: String, value: GroupsModeType) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * As a member extension, this needs both EditGroupScreenRoute and
     * GroupsScreenDefaults.Defaults as receivers, which is why buildDefaultRoute, an extension on
     * EditGroupScreenRoute, can call it. Every argument except modeType has a default. With mode M
     * alone, the result starts EditGroupScreen?modeType=<encoded JSON of M>, and templatesList
     * ends it as an encoded JSON array of the default ids.
     */
    fun GroupsScreenDefaults.Defaults.buildRoute(
        modeType: GroupsModeType,
        groupName: String = GroupsScreenDefaults.Defaults.defaultSearchText,
        groupId: String = GroupsScreenDefaults.Defaults.defaultGroupId,
        groupImageId: String = GroupsScreenDefaults.Defaults.defaultGroupImageId,
        templatesList: Array<String> = GroupsScreenDefaults.Defaults.emptyGroupIds
    ): String {
        val gson = GsonProvider.gson
        // Each value is URL-encoded, so commas, equals signs or spaces inside a group name cannot
        // split or corrupt the comma-separated pairs.
        return "EditGroupScreen?" +
            "modeType=${gson.toJson(modeType).encodeUrlArgument()}," +
            "groupName=${groupName.encodeUrlArgument()}," +
            "groupId=${groupId.encodeUrlArgument()}," +
            "groupImageId=${groupImageId.encodeUrlArgument()}," +
            "templatesList=${gson.toJson(templatesList).encodeUrlArgument()}"
    }
}

/** The edit-group route in the given mode, every other argument at its default. */
fun EditGroupScreenRoute.buildDefaultRoute(mode: GroupsModeType): String =
    GroupsScreenDefaults.Defaults.buildRoute(modeType = mode)
