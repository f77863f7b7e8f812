package app.navigation.args

import ge.tnet.superapp.core.navigation.models.NorreVioModeType

/**
 * Concrete subclass that fixes the type argument. Its type is passed to gson.fromJson by
 * NorreVioDetailsScreenRoute.
 */
class NorreVioModeTypeToken : com.google.gson.reflect.TypeToken<NorreVioModeType>()
