/*
 * Gives Gson the UploadImageLaunchPointType type that selectMenuTypeNavType parses with.
 */
package app.navigation.args

import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import com.google.gson.reflect.TypeToken
class UploadImageLaunchPointTypeToken : TypeToken<UploadImageLaunchPointType>()
