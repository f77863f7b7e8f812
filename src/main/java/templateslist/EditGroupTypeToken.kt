package templateslist

import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import types.TypeWrapper

/**
 * Type token for [EditGroupModel], used when deserializing it with Gson.
 */
internal class EditGroupTypeToken : TypeWrapper<EditGroupModel>()
