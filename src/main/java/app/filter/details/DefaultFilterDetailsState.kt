/*
 * Builds the initial filter details state for a screen.
 */
package app.filter.details

object DefaultFilterDetailsState : (FilterDetailsContract.FilterDetailsArgs) -> FilterDetailsContract.FilterDetailsState {
    override fun invoke(args: FilterDetailsContract.FilterDetailsArgs): FilterDetailsContract.FilterDetailsState {
        // The arguments are unused, and only currentPage overrides its default, from 0 to 1.
        return FilterDetailsContract.FilterDetailsState(
            currentPage = 1
        )
    }
}
