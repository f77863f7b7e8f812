package screen

/**
 * The layout ids of the product details screen's parts; each composable sets one with layoutId and
 * the screen's ConstraintSet places it by the same id.
 */
object ProductDetailsScreenConstraints {
    const val TOOLBAR_CONTENT = "toolbar_content"
    const val MAIN_CONTENT = "main_content"
    const val BOTTOM_CONTENT = "bottom_content"
    const val ERROR_COMPONENT = "error_component"
}
