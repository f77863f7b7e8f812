package app.category

/** A click callback with no arguments, as the category row takes it. */
typealias VoidBlock = () -> Unit
