package ge.tnet.superapp.features.settings.presentation.password.model

/**
 * Names which of the three password inputs an input action edits.
 */
enum class ChangePasswordFieldType {
    CURRENT,
    PRIMARY,
    SECONDARY
}
