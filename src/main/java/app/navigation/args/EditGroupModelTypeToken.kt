/*
 * Subclassing TypeToken captures EditGroupModel's Type, which GroupDetailsRoute's parseValue
 * passes to fromJson.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel

class EditGroupModelTypeToken :
    TypeToken<EditGroupModel>()
