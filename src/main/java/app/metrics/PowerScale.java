/*
 * Raises t to exponent after clamping negatives to zero; exponent 2 maps 3 to 9 and -1 to 0.
 */
package app.metrics;

import app.metrics.h_2;

public final class PowerScale implements h_2 {
    public final double exponent;

    public PowerScale(double d) {
        this.exponent = d;
    }

    @Override
    public final double f(double t) {
        return Math.pow(t < 0.0d ? 0.0d : t, this.exponent);
    }
}
