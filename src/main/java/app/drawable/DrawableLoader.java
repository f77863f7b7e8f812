package app.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.w0_2;

/**
 * Lint suppression is needed because getDrawable calls a restricted AppCompat API.
 */
@SuppressLint({"RestrictedAPI"})
public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int resId) {
        return w0_2.c().e(context, resId);
    }
}
