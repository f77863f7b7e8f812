/*
 * Bridges an Android floating ActionMode to a TextActionMenu, forwarding creation, clicks and
 * dismissal and reporting the content rectangle. onPrepareActionMode re-syncs the four menu items
 * with whichever callbacks are currently set.
 */
package ui.textselection

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.geometry.Rect as FloatRect

internal class TextActionModeCallback(
    private val menuController: TextActionMenu
) : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
        menuController.onItemClicked(mode, item)

    /**
     * onCreateMenu returns nothing, so creation reports true whenever it returns without throwing.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean =
        menuController.onCreateMenu(mode, menu).run { true }

    override fun onDestroyActionMode(mode: ActionMode?) {
        menuController.onDismiss?.invoke()
    }

    /**
     * toInt truncates the float edges toward zero, and a null outRect is left untouched.
     */
    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val contentRect: FloatRect = menuController.contentRect
        outRect?.set(
            contentRect.left.toInt(),
            contentRect.top.toInt(),
            contentRect.right.toInt(),
            contentRect.bottom.toInt()
        )
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        val menuController = menuController
        // Returning false here means the menu was not updated.
        if (mode == null || menu == null) return false
        // itemIds 1 to 4 map to menu ids 0 to 3, matching the ids onItemClicked handles.
        TextActionMenu.updateMenuItem(
            menu = menu,
            itemId = 1,
            action = menuController.copyAction
        )
        TextActionMenu.updateMenuItem(
            menu = menu,
            itemId = 2,
            action = menuController.pasteAction
        )
        TextActionMenu.updateMenuItem(
            menu = menu,
            itemId = 3,
            action = menuController.cutAction
        )
        TextActionMenu.updateMenuItem(
            menu = menu,
            itemId = 4,
            action = menuController.selectAllAction
        )
        return true
    }
}
