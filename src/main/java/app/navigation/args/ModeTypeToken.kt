package app.navigation.args

import ge.tnet.superapp.core.navigation.models.settings.ModeType
import types.TypeWrapper
/**
 * Carries ModeType as a type for Gson in modeTypeNavType.parseValue.
 */
class ModeTypeToken : TypeWrapper<ModeType>()
