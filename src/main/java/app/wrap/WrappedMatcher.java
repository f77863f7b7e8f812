/*
 * Wraps one object in main: f applies a ColorSpace.Rgb electro-optical transfer function, e scores
 * a codec against a j5.t_2 format, and onFailure passes the exception to RemoteConfigManager.b.
 */
package app.wrap;

import android.graphics.ColorSpace;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.regex.Pattern;

import app.metrics.h_2;

public final class WrappedMatcher implements h_2, u5.r_2.f_2, yd.e_2 {
    public final Object main;

    public WrappedMatcher(Object obj) {
        this.main = obj;
    }

    @Override
    public final double f(double d) {
        return ((ColorSpace.Rgb) ((ColorSpace) this.main)).getEotf().applyAsDouble(d);
    }

    @Override
    public final int e(Object obj) {
        j5.t_2 format = (j5.t_2) this.main;
        u5.n_2 codecInfo = (u5.n_2) obj;
        Pattern pattern = u5.r_2.a;
        codecInfo.getClass();
        String mimeType = format.Q;
        // A codec scores 1 only when its b field equals format.Q or u5.r_2.b(format) and c(format,
        // false) also holds; otherwise it scores 0.
        boolean matches = codecInfo.b.equals(mimeType) || codecInfo.b.equals(u5.r_2.b(format));
        return (matches && codecInfo.c(format, false)) ? 1 : 0;
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager.b((RemoteConfigManager) this.main, exception);
    }
}
