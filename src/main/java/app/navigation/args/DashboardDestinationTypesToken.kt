/*
 * Gives Gson the DashboardDestinationTypes target type when ProductsScreenRoute parses
 * destination.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes

class DashboardDestinationTypesToken : TypeToken<DashboardDestinationTypes>()
