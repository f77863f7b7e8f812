/*
 * Loads a drawable by resource ID through the ResourceManagerInternal.get() instance, an AppCompat
 * restricted API, which is why the lint check is suppressed.
 */
package app.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

@SuppressLint({"RestrictedAPI"})
public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
