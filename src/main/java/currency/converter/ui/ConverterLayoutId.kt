package currency.converter.ui

/** The layout ids of the converter screen's children, which ConverterConstraints places. */
enum class ConverterLayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
}
