/*
 * TypeToken subclass giving Gson the SocialAuthError type for deserialization.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError

class SocialAuthErrorToken : TypeToken<SocialAuthError>()
