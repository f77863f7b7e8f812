/*
 * Static setters for a track-change event's height, a content info's flags and a translation
 * request's value.
 */
package app.compat;

import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class MetricsAndContentBuilders {
    public static void setTrackChangeHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setTranslationRequestValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // The value is stored under the "android:text" key, the same key that
        // ResponseAndJobBuilders reads translated responses from.
        builder.setValue("android:text", value);
    }
}
