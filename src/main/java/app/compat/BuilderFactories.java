/*
 * Factory methods that build a fresh network metrics event builder and a content info builder that
 * wraps the given clip and its source constant.
 */
package app.compat;

import android.content.ClipData;
import android.media.metrics.NetworkEvent;
import android.view.ContentInfo;

public final class BuilderFactories {
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
