package app.ui.errorstate

/** The layout ids of the error screen's parts, placed by ConstraintSetBuilder. */
enum class ErrorStateLayoutId {
    ART,
    TITLE_TEXT,
    DESCRIPTION_TEXT,
    LINKING_ACTION,
    INFO_ACTION,
    RAILWAY_SUBSCRIPTIONS,
    BUTTON,
    SECONDARY_BUTTON,
}
