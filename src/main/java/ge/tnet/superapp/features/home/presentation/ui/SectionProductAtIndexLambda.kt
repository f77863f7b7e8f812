package ge.tnet.superapp.features.home.presentation.ui

import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel

class SectionProductAtIndexLambda(
    private val model: DashboardSectionStateModel,
) : (Any?) -> Any? {
    /**
     * Returns the section's product at the given index.
     */
    override operator fun invoke(index: Any?) = model.products[index as Int]
}
