/*
 * Wraps one object in main whose expected type depends on the method called: f applies a
 * ColorSpace.Rgb opto-electronic transfer function, e reads a registration reply Bundle from a
 * finished task, and c forwards a Boolean to RemoteConfigManager.a. Each method casts main, so
 * calling one meant for another type throws ClassCastException.
 */
package app.wrap;

import android.graphics.ColorSpace;
import android.os.Bundle;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.IOException;

import app.metrics.h_2;

public final class WrappedHandler implements h_2, m5.m_2.a_2, w5.u_2.a_2, yd.a_2, yd.f_2 {
    public final Object main;

    public WrappedHandler(Object obj) {
        this.main = obj;
    }

    @Override
    public final double f(double d) {
        return ((ColorSpace.Rgb) ((ColorSpace) this.main)).getOetf().applyAsDouble(d);
    }

    @Override
    public final void invoke(Object obj) {
        ((r5.b_2) obj).getClass();
    }

    @Override
    public final Object e(yd.i_2 task) throws IOException {
        ((mh.q_2) this.main).getClass();
        Bundle bundle = (Bundle) task.j();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id wins, then unregistered; with neither, RST becomes INSTANCE_ID_RESET,
        // any other error text is thrown as is, and a bundle with no error is logged and reported
        // as SERVICE_NOT_AVAILABLE.
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                fd.a_2.D("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    @Override
    public final void c(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.main, (Boolean) obj);
    }
}
