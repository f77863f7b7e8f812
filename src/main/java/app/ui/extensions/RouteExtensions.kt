package app.ui.extensions

/**
 * The name part of a route, before its "?" arguments: "CurrenciesScreen?showBottomBar=true" and the
 * registered "CurrenciesScreen?showBottomBar={showBottomBar}" both give "CurrenciesScreen".
 */
fun String.routeName(): String = substringBefore('?')

/** The same key form, under the name the bottom bar container uses. */
fun String.normalizeRoute(): String = routeName()
