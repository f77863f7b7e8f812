package app.navigation.args

import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import types.TypeWrapper
/**
 * Carries UploadImageLaunchPointType as a type for Gson in selectMenuTypeNavType.parseValue.
 */
class UploadImageLaunchPointTypeToken : TypeWrapper<UploadImageLaunchPointType>()
