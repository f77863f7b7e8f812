package wallet

import androidx.navigation.NavGraphBuilder
import app.groups.navigation.registerGroupRoutes

/** The payment groups and templates, car templates included. */
fun NavGraphBuilder.walletNavGraph() = registerGroupRoutes()
