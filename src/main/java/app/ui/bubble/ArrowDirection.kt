package app.ui.bubble

/** The side of a speech bubble its arrow points out of. */
enum class ArrowDirection {
    LEFT,
    RIGHT,
}
