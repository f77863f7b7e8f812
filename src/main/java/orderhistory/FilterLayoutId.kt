package orderhistory

/** The layout ids of the filter sheet's two parts, which FilterConstraintSet places. */
object FilterLayoutId {
    const val LAZY_COLUMN = "lazy_column"
    const val SEARCH_BUTTON = "search_button"
}
