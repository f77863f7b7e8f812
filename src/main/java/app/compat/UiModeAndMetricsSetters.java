/*
 * Sets this app's night mode through the UI mode manager, records a DRM type on playback metrics
 * and attaches a link URI to a content info builder.
 */
package app.compat;

import android.app.UiModeManager;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

public final class UiModeAndMetricsSetters {
    public static void setNightModeAuto(UiModeManager uiModeManager) {
        uiModeManager.setApplicationNightMode(0);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
