package ui.button

/** TextButton's sizes: Large is the primary gradient button, Medium the brand-tinted one. */
enum class ButtonStyle {
    Large, Medium, Small;

    companion object {
        val Primary = Large
    }
}
