package app.window

import android.content.res.Resources
import android.content.res.Resources.NotFoundException
import android.view.View
import android.view.Window
import app.window.internal.PhoneWindowReflection
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Loaded once on first use, without locking.
 */
private val tooltipPopupTitle by lazy(NONE, TooltipTitleLoader)

/**
 * The [Window] read through reflection from this view's root view, or null when the root view
 * is not of the expected class or the field is unavailable.
 */
val View.phoneWindow: Window?
    get() {
        val viewRoot: View = rootView
        return with(PhoneWindowReflection) {
            // Only a root of the phone window class is read through the field. Any other root
            // yields null.
            viewRoot
                .takeIf { phoneWindowClass?.isInstance(it) == true }
                ?.let { root -> phoneMDecorField?.let { field -> field.get(root) as Window } }
        }
    }

private object TooltipTitleLoader : () -> CharSequence {
    override fun invoke() = Resources.getSystem()
        .run {
            // getIdentifier returns 0 when the name is missing, and getString(0) then throws
            // NotFoundException.
            getIdentifier("tooltip_popup_title", "string", "android")
        }.let { id ->
            try {
                Resources.getSystem()
                    .getString(id)
            } catch (ignore: NotFoundException) {
                // A missing system string falls back to the literal "Tooltip".
                null
            }
        } ?: "Tooltip"
}
