package appinfo

/** The theme the user picked in settings; SYSTEM follows the device's night mode. */
enum class UiModeTheme {
    SYSTEM, LIGHT, DARK;

    companion object {
        val DEFAULT = SYSTEM
    }
}
