package app.navigation.args

import ge.tnet.superapp.core.navigation.models.ModeType

/**
 * Holds the two values that ManageNorreVioScreenRoute.buildRoute puts into the route.
 */
data class ManageNorreVioScreenArgs(
    val mode: ModeType,
    val norreVioId: String
)
