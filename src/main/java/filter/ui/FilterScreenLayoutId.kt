package filter.ui

/** The layout ids by which FilterScreenConstraints places the filter screen's children. */
internal object FilterScreenLayoutId {
    const val TOOLBAR = "toolbar"
    const val CONTENT = "content"
    const val BOTTOM_CONTENT = "bottom_content"
    const val SELECTED_FILTERS = "selected_filters"
    const val LOADING_INDICATOR = "loading_indicator"
}
