/*
 * No-op page-ready callback used until a real callback is assigned.
 */
package dorbefen

object DefaultPageReadyHandler : () -> Unit {
    override fun invoke() {
    }
}
