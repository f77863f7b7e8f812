@file:JvmName("LinkUtils")

package text.links

/**
 * Returns null for null input, otherwise all matches in order, possibly empty.
 */
fun extractLinks(inputString: String?): List<String>? {
    if (inputString == null) return null
    val regexPattern = "(http://|https://|www\\.)([\\w_-]+\\.[\\w_-]+)([\\w.,@?^=%&:\\/~+#-]*[\\w@?^=%&\\/~+#-])"
    return regexPattern.toRegex()
        .findAll(inputString)
        .map { it.value }
        .toList()
}

// True when the string contains a letter from the Georgian block U+10D0..U+10F0.
fun containsGeorgian(inputString: String?): Boolean {
    return inputString?.contains(Regex("[\u10D0-\u10F0]")) == true
}

// Keeps this string only if it is non-empty and contains Georgian letters; otherwise uses the fallback.
fun String?.orIfBlank(afterBlank: () -> String): String {
    return if (this == null || this.isEmpty() || !containsGeorgian(this)) {
        afterBlank()
    } else {
        this
    }
}
