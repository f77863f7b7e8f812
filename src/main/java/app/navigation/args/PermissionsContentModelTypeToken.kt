/*
 * Subclassing TypeToken captures PermissionsContentModel's Type, which PermissionsContentNavArg's
 * parseValue passes to fromJson.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsContentModel

class PermissionsContentModelTypeToken :
    TypeToken<PermissionsContentModel>()
