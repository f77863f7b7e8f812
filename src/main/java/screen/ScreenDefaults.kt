package screen

/** The defaults a codegen screen's initial state is built from; the intro and maintenance screens take none. */
object ScreenDefaults
