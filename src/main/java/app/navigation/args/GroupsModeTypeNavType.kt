package app.navigation.args

import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import types.TypeWrapper

/**
 * This subclass pins GroupsModeType as the concrete type argument of TypeWrapper.
 */
class GroupsModeTypeNavType : TypeWrapper<GroupsModeType>()
