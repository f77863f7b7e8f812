package ui.button

/** The layout ids TextButton places its parts by. */
enum class ButtonLayoutId {
    ICON_LEFT_AND_TEXT,
    ICON_RIGHT,
}
