/*
 * Holds the optional copy, paste, cut and select-all callbacks behind a text selection ActionMode,
 * builds its menu and dispatches its clicks. Each option's position (0 copy, 1 paste, 2 cut, 3
 * select all) is both its menu item id and its order. An option appears only while its callback is
 * non-null.
 */
package ui.textselection

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

internal class TextActionMenu(
    val onDismiss: (() -> Unit)?
) {

    /**
     * Rectangle reported through onGetContentRect for placing the floating menu.
     */
    var contentRect: Rect = Rect.Zero
        internal set
    var copyAction: (() -> Unit)? = null
        internal set
    var pasteAction: (() -> Unit)? = null
        internal set
    var cutAction: (() -> Unit)? = null
        internal set
    var selectAllAction: (() -> Unit)? = null
        internal set

    /**
     * Runs the callback for the clicked id and finishes the mode. An id outside 0 to 3 returns
     * false and leaves the mode open. A null callback is skipped, but the mode still finishes.
     */
    fun onItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item!!.itemId) {
            0 -> copyAction?.invoke()
            1 -> pasteAction?.invoke()
            2 -> cutAction?.invoke()
            3 -> selectAllAction?.invoke()
            else -> return false
        }
        mode?.finish()
        return true
    }

    /**
     * Both arguments must be non-null, or requireNotNull throws IllegalArgumentException. For
     * example, with copyAction set, itemId 1 adds menu id 0 titled with the platform copy string.
     */
    fun onCreateMenu(mode: ActionMode?, menu: Menu?) {
        requireNotNull(menu) { "onCreateActionMode requires a non-null menu" }
        requireNotNull(mode) { "onCreateActionMode requires a non-null mode" }
        if (copyAction != null) {
            addMenuItem(
                menu = menu,
                itemId = 1
            )
        }
        if (pasteAction != null) {
            addMenuItem(
                menu = menu,
                itemId = 2
            )
        }
        if (cutAction != null) {
            addMenuItem(
                menu = menu,
                itemId = 3
            )
        }
        if (selectAllAction != null) {
            addMenuItem(
                menu = menu,
                itemId = 4
            )
        }
    }

    companion object {
        // itemId is the option's position plus one; the menu item's id and order are the position itself.
        private fun addMenuItem(menu: Menu, itemId: Int) {
            val str =
                when (itemId - 1) {
                    0 -> {
                        android.R.string.copy
                    }
                    1 -> {
                        android.R.string.paste
                    }
                    2 -> {
                        android.R.string.cut
                    }
                    3 -> {
                        android.R.string.selectAll
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

            menu.add(0, itemId - 1, itemId - 1, str)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Adds the item if its callback is set and it is missing, and removes it if its callback
         * is null and it is present. itemId 2, for example, checks menu id 1.
         */
        @JvmStatic
        fun updateMenuItem(menu: Menu, itemId: Int, action: (() -> Unit)?) {
            if (action != null) {
                if (menu.findItem(itemId - 1) == null) {
                    addMenuItem(
                        menu = menu,
                        itemId = itemId
                    )
                }
            } else {
                if (menu.findItem(itemId - 1) != null) {
                    menu.removeItem(itemId - 1)
                }
            }
        }
    }
}
