/*
 * Holds the visibility flag and message text for the passenger field-error dialog.
 */
package passenger.field.error

data class PassengerFieldErrorDialogState(
    val openDialog: Boolean,
    val errorMessage: String
) {
    constructor(errorMessage: String = "", openDialog: Boolean = false) : this(openDialog, errorMessage)
}
