package placement

/** The side of a button's text that its icon is drawn on. */
enum class IconPlacement {
    Left,
    Right
}
