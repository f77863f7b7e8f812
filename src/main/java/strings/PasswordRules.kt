package strings

/** The password rule of the password creation screen: eight characters or more. */
fun String.isAtLeastEightChars(): Boolean = length >= 8
