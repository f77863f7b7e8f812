/*
 * Creates a fresh, unconfigured platform LineBreakConfig.Builder on each call.
 */
package app.platform.builders;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigs {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
