/*
 * Implements several callback interfaces over one target object. Each method casts target to the
 * type it needs, so a method throws ClassCastException when target is not of that type.
 */
package app.metrics;

import j5.k0_2;

import app.metrics.h_2;
import app.metrics.r_2;

import app.callbacks.f1_2;

public final class ErrorCallback implements h_2, m5.m_2.a_2, m5.e_2, hb.t_2.c_2 {

    public final Object target;

    public ErrorCallback(Object objectVal) {
        this.target = objectVal;
    }

    @Override
    public final void accept(Object e) {
        Exception exception = (Exception) target;
        t5.j_2.a_2 messenger = (t5.j_2.a_2) e;
        messenger.e(exception);
    }

    @Override
    public final double f(double objectArg) {
        r_2 objectVal = (r_2) target;

        // Piecewise curve: from x >= e the result is (c + b*x)^a + f, below it d*x + g. Example
        // with a=2, b=2, c=1, e=1, f=0.5: x=3 gives (1+6)^2+0.5 = 49.5.
        double a = objectVal.b * objectArg;
        return objectArg >= objectVal.e
                ? Math.pow(objectVal.c + a, objectVal.a) + objectVal.f
                : objectArg * objectVal.d + objectVal.g;
    }

    @Override
    public final void invoke(Object obj) {
        f1_2 info = (f1_2) target;
        k0_2.c_2 listener = (k0_2.c_2) obj;
        listener.F(info.e);
    }

}
