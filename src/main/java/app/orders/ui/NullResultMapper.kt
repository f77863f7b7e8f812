package app.orders.ui

/** NULL ITEM RESULT MAPPER */
internal val NullResultMapper: (Any) -> Nothing? = { null }
