package app.ui.cardetails

/**
 * Content type provider for list items: every item gets no content type.
 */
object NoKeyProvider : (Int) -> Any? {
    /**
     * Every index maps to null, so all these rows share one content type.
     */
    override fun invoke(index: Int): Any? = null
}
