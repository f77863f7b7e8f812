package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.nav.addcard.addBankingCardNavArgument

// The arguments of the bank-card routes that the root graph names here. Every launch point is the
// add-card route's one (a GalviZaLaunchPointType as JSON, PAYMENT when left out).

val bankingCardsManagementLaunchPointArgument: NavArgumentBuilder.() -> Unit = addBankingCardNavArgument
val bankingCardsPickerLaunchPointArgument: NavArgumentBuilder.() -> Unit = addBankingCardNavArgument
val addBankingCardLaunchPointArgument: NavArgumentBuilder.() -> Unit = addBankingCardNavArgument

/** GalviZaPickerScreen: the card chosen before, and the confirm button's label ("" = pay). */
val selectedBankingCardIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val primaryActionTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/** FavoriteBankingCardDialogScreen: the card's main flag before the change. */
val favoriteBankingCardIsMainArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val deleteBankingCardIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/** BankingCardOptionsMenuScreen: the card and whether it is the main one. */
val bankingCardOptionsIsMainArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

val bankingCardOptionsBankingCardIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}
