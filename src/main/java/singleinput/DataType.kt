package singleinput

/** The kind of value a checkout input takes; it picks the keyboard and the validation rule. */
enum class DataType {
    TEXT,
    EMAIL,
    PHONE,
    PHONE_NUMBER,
    MOBILE,
    PERSONAL_NUMBER,
}
