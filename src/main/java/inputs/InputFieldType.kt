package inputs

/**
 * What an input field takes; the summary's input field picks its keyboard by the constant's
 * position: text, ASCII, number, phone, URI, e-mail, password, number password, decimal, and a
 * last one that types plain text again.
 */
enum class InputFieldType {
    TEXT,
    ASCII,
    NUMBER,
    PHONE,
    URI,
    EMAIL,
    PASSWORD,
    NUMBER_PASSWORD,
    DECIMAL,
    PLAIN,
}
