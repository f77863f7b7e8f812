package creationactions

/** Which of the password creation screen's two fields an input belongs to. */
enum class PasswordType { PASSWORD, CONFIRM_PASSWORD }
