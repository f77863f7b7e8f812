package ui.shape2

/** The side of a [CircleCutoutShape] that holds the circular cutout (written from its callers). */
enum class CirclePosition {
    LEFT,
    RIGHT,
}
