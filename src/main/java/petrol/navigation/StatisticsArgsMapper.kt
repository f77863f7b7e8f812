package petrol.navigation

import petrol.support.PetrolItemStateProvider
import statistics.StatisticsChartScreenState as StatisticsArgs
import statistics.StatisticsChartScreenState as StatisticsSheetArgs

internal object StatisticsArgsMapper : (StatisticsArgs) -> StatisticsSheetArgs {
    /**
     * Item state comes from the provider at call time, not from the route; the ids are carried
     * over.
     */
    override fun invoke(args: StatisticsArgs): StatisticsSheetArgs {
        val petrolItemState = PetrolItemStateProvider.providePetrolItemState()
        return args.copy(petrolItem = petrolItemState)
    }
}
