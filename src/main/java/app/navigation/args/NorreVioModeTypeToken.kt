package app.navigation.args

import ge.tnet.superapp.core.navigation.models.NorreVioModeType

/**
 * Concrete subclass that fixes the type argument. Its b is passed to gson.d by
 * NorreVioDetailsScreenRoute.
 */
class NorreVioModeTypeToken : oi.a_2<NorreVioModeType>()
