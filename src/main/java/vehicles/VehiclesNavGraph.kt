package vehicles

import androidx.navigation.NavGraphBuilder
import petrol.navigation.registerNavGraph

/** The fuel screens: prices, analytics, the calculator and its history. */
fun NavGraphBuilder.vehiclesNavGraph() = registerNavGraph()
