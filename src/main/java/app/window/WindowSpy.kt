/*
 * Installs a RootViewsSpy into the window manager's root-view list the first time windowSpy is
 * read. The installer finds the instance and its views field by reflection. It then stores in that
 * field the list ViewsListSwapper builds from the original. The spy is returned in every case,
 * left unattached if a lookup is null or anything throws.
 */
package app.window

import android.util.Log
import android.view.View
import app.logging.LogcatBreadcrumbs
import app.window.internal.RootViewsSpy
import app.window.internal.ViewsListSwapper
import app.window.internal.WindowManagerReflection
import io.sentry.SentryLevel
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Replaces the window manager's views list with one wrapped around a [RootViewsSpy].
 */
internal object WindowSpy {

    /**
     * NONE means no locking, so the first read should happen on one thread.
     */
    val windowSpy by lazy(NONE, WindowSpyInstaller)

    object WindowSpyInstaller : () -> RootViewsSpy {

        override fun invoke(): RootViewsSpy {
            val spy = RootViewsSpy()
            val swapper = ViewsListSwapper(spy)
            try {
                val instance = WindowManagerReflection.windowManagerInstance ?: return spy
                val mViews = WindowManagerReflection.windowManagerViewsField ?: return spy
                @Suppress("UNCHECKED_CAST")
                val originalWindowManagerViews = mViews[instance] as ArrayList<View>
                mViews[instance] = swapper.invoke(originalWindowManagerViews)
            } catch (throwable: Throwable) {
                // Failures are recorded as a warning breadcrumb and logged, never rethrown.
                LogcatBreadcrumbs.addBreadcrumb(
                    "WindowManagerSpy",
                    SentryLevel.WARNING,
                    null,
                    throwable
                )
                Log.w("WindowManagerSpy", throwable)
            }
            return spy
        }
    }
}
