package constraints3

/** The layout ids of the reservation form's three parts, which its constraint set places. */
enum class ReservationDetailsLayoutId { TOOLBAR_CONTENT, MAIN_CONTENT, BOTTOM_CONTENT }
