/*
 * No-op event handler used until a real handler is assigned.
 */
package dorbefen

object DefaultEventHandler : (String) -> Unit {
    override fun invoke(event: String) {
    }
}
