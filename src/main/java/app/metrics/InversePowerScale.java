/*
 * Maps t to t raised to 1/exponent, treating negative t as zero; with exponent 2, t=9 gives 3 and
 * t=-4 gives 0.
 */
package app.metrics;

import app.metrics.h_2;

public final class InversePowerScale implements h_2 {
    public final double exponent;

    public InversePowerScale(double d) {
        this.exponent = d;
    }

    @Override
    public final double f(double t) {
        return Math.pow(t < 0.0d ? 0.0d : t, 1.0d / this.exponent);
    }

}
