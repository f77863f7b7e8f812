package app.ui.scaffold

/** The layout ids of renderScreen's slots, one per child its ConstraintSet places. */
enum class ScaffoldSlot {
    TOOLBAR,
    ACTION_PRIMARY,
    ACTION_SECONDARY,
    CONTENT,
    LOADING_INDICATOR
}
