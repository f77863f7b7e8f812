/*
 * Action that carries a chosen app environment under the EnvSelected id.
 */
package daltalio

import app.ui.action2.Action
import appinfo.AppEnvironment

sealed class EnvEvent: Action("EnvSelected") {
    data class EnvSelected(
        val env: AppEnvironment
    ): EnvEvent()
}
