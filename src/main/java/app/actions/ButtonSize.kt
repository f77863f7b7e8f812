package app.actions

/** An outlined action button's size: Small takes the bold button text, Large the regular one. */
enum class ButtonSize {
    Small,
    Large
}
