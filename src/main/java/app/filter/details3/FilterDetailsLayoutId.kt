package app.filter.details3

/** The filter details screen's parts, placed by ContentConstraintsLayout. */
enum class FilterDetailsLayoutId {
    HEADER_CONTENT,
    MAIN_CONTENT,
    EMPTY_CONTENT,
    BUTTON_CONTENT,
}
