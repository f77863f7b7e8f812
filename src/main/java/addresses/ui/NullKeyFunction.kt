package addresses.ui

// Gives every address item the same (null) content type.
object NullKeyFunction : Function1<Any?, Any?> {
    /**
     * A single shared content type lets the lazy list reuse any item's composition for another.
     */
    override fun invoke(it: Any?): Any? = null
}
