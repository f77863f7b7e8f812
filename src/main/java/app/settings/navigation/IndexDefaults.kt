/*
 * Holds a shared zero constant used as the default index value.
 */
package app.settings.navigation

object IndexDefaults {

    const val DEFAULT_INDEX = 0

}
