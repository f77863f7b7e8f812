package settings.screen

/** The layout ids of the settings screen's two parts, shared by its constraint sets. */
enum class SettingsLayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
}

typealias ContentLayoutId = SettingsLayoutId
