package app.home.layout

/** The listing screen's ConstraintLayout slots. */
enum class ListingLayoutId { TOOLBAR, SELECTED_FILTERS, CONTENT }
