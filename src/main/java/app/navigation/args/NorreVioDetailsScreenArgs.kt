package app.navigation.args

import ge.tnet.superapp.core.navigation.models.NorreVioModeType

/**
 * Fields match the three query keys built by NorreVioDetailsScreenRoute.buildRoute.
 */
data class NorreVioDetailsScreenArgs(
    val norreVioName: String,
    val norreVioId: String,
    val modeType: NorreVioModeType,
)
