/*
 * Defines a RefreshData action with one default instance.
 */
package app.refresh

import app.ui.action2.Action

abstract class RefreshDataAction : Action("RefreshData") {
    internal object Default : RefreshDataAction()
}
