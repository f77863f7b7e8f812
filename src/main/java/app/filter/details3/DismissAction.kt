/*
 * Callback object that forwards each call to the host's dismiss command.
 */
package app.filter.details3

import app.filter.details.FilterDetailsContract

internal class DismissAction(private val host: FilterDetailsContract) : () -> Unit {
    override fun invoke() {
        host.commands.dismiss()
    }
}
