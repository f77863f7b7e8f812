package subscription.viewmodel

import app.args.RailwaySeatSelectionArgs

/** args -> initial state mapper */
internal object StateMapper :
    (RailwaySeatSelectionArgs) -> SubscriptionContract.ScreenState {
    /**
     * Only title and description come from the arguments, so uiState stays at its default of OK.
     */
    override fun invoke(args: RailwaySeatSelectionArgs): SubscriptionContract.ScreenState {
        return SubscriptionContract.ScreenState(
            title = args.departureTitle,
            description = args.departureDescription
        )
    }
}
