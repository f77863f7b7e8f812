/*
 * Holds the payments dashboard screen's state: an optional total debt plus two lists of search
 * items, each with its own UiState and show-placeholders flag. Both lists start filled with
 * identical filler items, their states start at Loading and their flags at true. The isRefreshing
 * flag is derived only from melsaRixState.
 */
package features.payments.dashboard

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsAdditionalDataModel
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemStateModel
import templates2.TemplatesAndGroupsContentStateModel

/**
 * The run blocks below run on each construction that omits these arguments, but copy() passes the
 * current values through, so copying keeps the existing lists.
 */
data class PaymentsDashboardScreenState(
    val totalDebt: DebtModel? = null,
    // Placeholder items shown while the real groups and templates are loading
    val melsaRix: List<SearchItemStateModel> = run {
        /**
         * This one landscape 400 by 200 image is shared by all five items and by each item's
         * nested content model.
         */
        val image = ImageModel("", "", ImageSizeModel(ImageType.LANDSCAPE, 400, 200), null)
        val additionalData = PaymentsAdditionalDataModel(true, null, null, null)
        /**
         * The additional data and debt objects are single instances, so all five items hold the
         * same references.
         */
        val debt = DebtModel(true, "", "")
        /**
         * List(5) calls the lambda five times, giving five separate item objects built from the
         * same shared parts.
         */
        List(5) {
            SearchItemStateModel(
                "",
                GroupsType.GROUP,
                "home",
                false,
                image,
                additionalData,
                debt,
                true,
                false,
                null,
                null,
                null,
                null,
                TemplatesAndGroupsContentStateModel(
                    GroupsType.CATEGORY,
                    "კომუნალური გადასახადები",
                    image,
                    additionalData,
                    debt,
                    null,
                ),
                null,
                null,
            )
        }
    },
    val melsaRixState: UiState = UiState.Loading,
    val showMelsaRixPlaceholders: Boolean = true,
    // Placeholder items shown while the real categories are loading
    val categories: List<SearchItemStateModel> = run {
        // This image is separate from the one in the melsaRix default because each run block has
        // its own scope.
        val image = ImageModel("", "", ImageSizeModel(ImageType.LANDSCAPE, 400, 200), null)
        // These four items are of type CATEGORY and pass null for additional data and debt, both
        // on the item and on its nested content.
        List(4) {
            SearchItemStateModel(
                "",
                GroupsType.CATEGORY,
                "კომუნალური გადასახადები",
                false,
                image,
                null,
                null,
                false,
                false,
                "სახლის კომუნალურები",
                null,
                null,
                null,
                TemplatesAndGroupsContentStateModel(
                    GroupsType.CATEGORY,
                    "კომუნალური გადასახადები",
                    image,
                    null,
                    null,
                    null,
                ),
                null,
                null,
            )
        }
    },
    val categoriesState: UiState = UiState.Loading,
    val showCategoriesPlaceholders: Boolean = true,
) {
    /** A pull refresh of the groups and templates is running (the screen's title, total and buttons shimmer). */
    val isRefreshing: Boolean get() = melsaRixState == UiState.Refreshing
}
