package amountinfo

import app.navigation.encodeUrlArgument

/** The dialog that tells a template's allowed amounts (GroupsNavGraph's DebtInputErrorDialogProvider route). */
fun amountInfoRoute(minAmount: String, maxAmount: String): String =
    "DebtInputErrorDialogProvider?minAmount=${minAmount.encodeUrlArgument()},maxAmount=${maxAmount.encodeUrlArgument()}"
