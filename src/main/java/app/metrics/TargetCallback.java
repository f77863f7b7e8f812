/*
 * Adapts one target object to several callbacks, casting it to whatever each method needs. kind
 * matters only in invoke: 2 makes two calls on the listener, and any other value hands target to
 * builder.c.
 */
package app.metrics;

import io.sentry.w0_2;
import io.sentry.x0_2;

import j5.k0_2;
import j5.v0_2;

import java.util.concurrent.ExecutorService;

import account.installation.q0_2;

import app.metrics.h_2;
import app.metrics.r_2;

import app.callbacks.f1_2;

public final class TargetCallback implements h_2, m5.m_2.a_2, yd.a_2, w0_2.b_2 {

    public final int kind;
    public final Object target;

    public TargetCallback(int kind, Object objectVal) {
        this.kind = kind;
        this.target = objectVal;
    }

    @Override
    public final Object d() {
        return ((x0_2) this.target).k();
    }

    @Override
    public final Object e(yd.i_2 it) {
        yd.j_2 taskCompletionSource = (yd.j_2) this.target;

        ExecutorService executor = q0_2.a;

        // A successful task copies its result into the completion source; otherwise its exception,
        // if non-null, is set; if neither holds, the source is left untouched. The method always
        // returns null.
        if (it.m()) {
            taskCompletionSource.d(it.i());
        } else if (it.h() != null) {
            taskCompletionSource.c(it.h());
        }

        return null;
    }

    @Override
    public final double f(double objectArg) {
        r_2 objectVal = (r_2) target;

        // Solves each piece of ErrorCallback.f for its input: at or above e*d, ((y - f)^(1/a) -
        // c)/b; below, (y - g)/d. Example with a=2, b=1, c=0, f=0: y=49 gives 7; with d=0.5, e=1,
        // g=0: y=0.2 gives 0.4.
        double d = objectVal.b;
        double f = objectVal.e;
        double x = objectVal.d;
        return objectArg >= f * x
                ? (Math.pow(objectArg - objectVal.f, 1.0 / objectVal.a) - objectVal.c) / d
                : (objectArg - objectVal.g) / x;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                f1_2 info = (f1_2) target;
                k0_2.c_2 listener = (k0_2.c_2) obj;
                // The flag is read before X() runs, and C receives it only after X.
                boolean flag = info.g;
                listener.X();
                listener.C(flag);
                break;
            default:
                v0_2 passEmptyCaptions = (v0_2) target;
                k0_2.c_2 builder = (k0_2.c_2) obj;
                builder.c(passEmptyCaptions);
                break;
        }
    }
}
