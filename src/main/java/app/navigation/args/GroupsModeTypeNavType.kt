package app.navigation.args

import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import com.google.gson.reflect.TypeToken

/**
 * This subclass pins GroupsModeType as the concrete type argument of TypeToken.
 */
class GroupsModeTypeNavType : TypeToken<GroupsModeType>()
