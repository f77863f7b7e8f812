package petrol.navigation

import petrol.support.PetrolItemStateProvider
import statistics.model.StatisticsSheetArgs
import statistics.route.StatisticsArgs

internal object StatisticsArgsMapper : (StatisticsArgs) -> StatisticsSheetArgs {
    /**
     * Item state comes from the provider at call time, not from the route. Only petrolItemId is
     * carried over.
     */
    override fun invoke(args: StatisticsArgs): StatisticsSheetArgs {
        val petrolItemState = PetrolItemStateProvider.providePetrolItemState()
        return StatisticsSheetArgs(
            petrolItemState = petrolItemState,
            petrolId = args.petrolItemId,
        )
    }
}
