package seatselection

/** The layout ids of the seat selection screen: its toolbar and the seat page under it. */
enum class SeatSection {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
}
