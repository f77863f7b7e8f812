package reservationtime.ui

/** The layout ids of the time screen's three parts, which ScreenConstraintSet places. */
enum class MainContentLayoutId { TOOLBAR_CONTENT, MAIN_CONTENT, BOTTOM_CONTENT }
