package ui.icon

/** Which side of a button's text its icon sits on. */
enum class IconSide {
    Left,
    Right,
}
