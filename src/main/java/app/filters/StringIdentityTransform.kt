/*
 * Returns each string unchanged; getCount uses it as its join transform.
 */
package app.filters

object StringIdentityTransform : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
