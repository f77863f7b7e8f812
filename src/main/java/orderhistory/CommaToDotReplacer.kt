package orderhistory

/**
 * This replaces comma signs with dot signs.
 */
internal object CommaToDotReplacer : (String) -> String {
    /**
     * Replaces every comma: "1,5" becomes "1.5", "1,2,3" becomes "1.2.3".
     */
    override fun invoke(value: String): String = value.replace(",", ".")
}
