/*
 * Builds the calculator screen route from seven arguments in a fixed order. The three strings are
 * URL-encoded and the four booleans are written as true or false, separated by commas. With every
 * default taken, showBottomBar is the only flag written as true.
 */
package petrol

import app.navigation.encodeUrlArgument

// Route builder extension function
fun PetrolCalculatorTags.PetrolCalculatorTagsHolder.buildCalculatorRoute(
    bottomBarType: String = TAG,
    selectedPetrolId: String = "",
    historyItemId: String = "",
    showBottomBar: Boolean = true,
    isEditMode: Boolean = false,
    isSelfServiceMode: Boolean = false,
    showBackButton: Boolean = false,
): String {
    return "PetrolCalculatorScreen?bottomBarType=${bottomBarType.encodeUrlArgument()},selectedPetrolId=${selectedPetrolId.encodeUrlArgument()},historyItemId=${historyItemId.encodeUrlArgument()},showBottomBar=$showBottomBar,isEditMode=$isEditMode,isSelfServiceMode=$isSelfServiceMode,showBackButton=$showBackButton"
}
