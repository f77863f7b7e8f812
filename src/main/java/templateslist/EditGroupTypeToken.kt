package templateslist

import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import com.google.gson.reflect.TypeToken

/**
 * Type token for [EditGroupModel], used when deserializing it with Gson.
 */
internal class EditGroupTypeToken : TypeToken<EditGroupModel>()
