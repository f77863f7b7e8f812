package languagestate

import ge.tnet.superapp.core.ui.models.UiState

/** The language picker: its load state and the language tag now chosen. */
data class LanguageState(
    val uiState: UiState,
    val selectedLanguage: String,
)
