package app.auth.taldarel

import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import types.TypeWrapper
/** GSON type token for [UserInfoResponseAPIModel]. */
class UserInfoTypeToken : TypeWrapper<UserInfoResponseAPIModel>()
