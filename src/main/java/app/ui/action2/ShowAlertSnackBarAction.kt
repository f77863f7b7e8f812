package app.ui.action2

open class ShowAlertSnackBarAction : Action("ShowAlertSnackBarData") {
    /**
     * Final, so every subclass reports this same id.
     */
    final override val id: String = "ShowAlertSnackBarData"
}
