package quadara

/** The layout ids of the public-service categories screen, which MainConstraintSet places. */
enum class ContentSlot {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
}
