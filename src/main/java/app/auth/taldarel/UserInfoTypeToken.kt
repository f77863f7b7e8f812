package app.auth.taldarel

import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import com.google.gson.reflect.TypeToken
/** GSON type token for [UserInfoResponseAPIModel]. */
class UserInfoTypeToken : TypeToken<UserInfoResponseAPIModel>()
