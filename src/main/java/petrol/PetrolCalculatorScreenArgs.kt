/*
 * Carries the petrol calculator screen's seven route values, three strings and four flags, as one
 * immutable object.
 */
package petrol

data class PetrolCalculatorScreenArgs(
    val bottomBarType: String,
    val selectedPetrolId: String,
    val historyItemId: String,
    val showBottomBar: Boolean,
    val isEditMode: Boolean,
    val isSelfServiceMode: Boolean,
    val showBackButton: Boolean,
)
