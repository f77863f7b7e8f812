package app.navigation.args

import app.navigation.encodeUrlArgument

/** The PaymentOptionPicker route with the current card/payment type preselected. */
fun paymentOptionPickerRoute(
    selectedPaymentOptionId: String,
    selectedPaymentType: String,
    selectFavoriteByDefault: Boolean,
): String =
    "PaymentOptionPicker?selectedPaymentOptionId=${selectedPaymentOptionId.encodeUrlArgument()}," +
        "selectedPaymentType=${selectedPaymentType.encodeUrlArgument()}," +
        "selectFavoriteByDefault=$selectFavoriteByDefault"
