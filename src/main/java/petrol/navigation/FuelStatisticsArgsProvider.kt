/*
 * Builds the statistics state from the entry's two URL-decoded ids on each call. A null bundle or
 * a missing key gives "" for that id, so a bundle holding only petrolItemId "12" yields ("12",
 * "").
 */
package petrol.navigation

import androidx.navigation.NavBackStackEntry
import app.navigation.decodeUrlArgument as decodeUrl
import statistics.StatisticsChartScreenState as StatisticsArgs

internal class FuelStatisticsArgsProvider(private val backStackEntry: NavBackStackEntry) :
    () -> StatisticsArgs {

    override fun invoke(): StatisticsArgs {
        val bundle = backStackEntry.arguments
        val petrolId = bundle?.getString("petrolItemId")?.decodeUrl() ?: ""
        val selfServicePetrolId = bundle?.getString("selfServicePetrolItemId")?.decodeUrl() ?: ""

        return StatisticsArgs(
            petrolId,
            selfServicePetrolId,
        )
    }
}
