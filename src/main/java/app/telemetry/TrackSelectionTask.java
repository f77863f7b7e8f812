/*
 * Serves several callbacks from two untyped fields, each method casting them to its own types.
 * chooseTrackOverrides finds the smallest video format that still fills the viewport and flags
 * each track whose pixel count stays within it. apply loads a batch of stored events for a
 * destination, tops it up from other priorities and attaches each event's metadata. a passes the
 * captured transaction to the scope only when none is given.
 */
package app.telemetry;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import app.lambdas.MetadataCollector;
import app.media.ListenerRegistry;
import app.media.Platform;
import app.persistence.EventDatabase;
import app.persistence.SavedEvent;
import app.persistence.SavedEventValue;
import app.persistence.StoreConfig;
import app.player.FormatGroup;
import app.player.StreamFormat;
import app.priority.Priority;
import app.selection.VideoTrackSelector;
import app.transport.Destination;
import app.transport.Event;

import io.sentry.v1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class TrackSelectionTask implements ListenerRegistry.Event, VideoTrackSelector.TrackInfo.Factory, EventDatabase.Operation, v1_2.c_2 {
    public final Object first;
    public final Object second;

    public TrackSelectionTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final com.google.common.collect.b0_2 chooseTrackOverrides(int rendererIndex, FormatGroup group, int[] formatSupport) {
        VideoTrackSelector.Parameters parameters = (VideoTrackSelector.Parameters) this.first;
        int[] mixedSupport = (int[]) this.second;
        com.google.common.collect.a0_2<Integer> ordering = VideoTrackSelector.ORDERING;
        // This is the support level of the renderer as a whole, passed unchanged into every
        // track's info.
        int rendererSupport = mixedSupport[rendererIndex];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight;
        int maxPixels;
        // Unless both viewport sides are set, maxPixels stays at Integer.MAX_VALUE and every track
        // is later marked as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                StreamFormat format = group.formats[trackIndex];
                int width = format.width;
                // Formats with a zero or negative width or height take no part in the size limit.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int targetHeight;
                        int targetWidth;
                        // Swap the viewport sides when the format's orientation differs and rotation is allowed.
                        if (parameters.viewportOrientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                            targetHeight = viewportWidth;
                            targetWidth = viewportHeight;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        int widthByTargetHeight = width * targetHeight;
                        int heightByTargetWidth = height * targetWidth;
                        Point point;
                        // This fits the format's aspect ratio into the target box, rounding the
                        // other side up with (a + b - 1) / b. For a 1920x1080 target and a
                        // 3840x2160 format both products are 4147200, so the fitted size is 1920
                        // by ceil(4147200 / 3840) = 1080.
                        if (widthByTargetHeight >= heightByTargetWidth) {
                            int sdkInt = Platform.SDK_INT;
                            int fittedHeight = (heightByTargetWidth + width - 1) / width;
                            point = new Point(targetWidth, fittedHeight);
                        } else {
                            int sdkInt = Platform.SDK_INT;
                            int fittedWidth = (widthByTargetHeight + height - 1) / height;
                            point = new Point(fittedWidth, targetHeight);
                        }
                        int formatWidth = format.width;
                        int pixelCount = formatWidth * height;
                        // A format counts when both sides reach 98% of the fitted size, truncated
                        // to int, and the smallest such pixel count is kept. For that box,
                        // 3840x2160 qualifies with 8294400 pixels, but 1280x720 does not because
                        // 1280 is below 1881.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                            maxPixels = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        com.google.common.collect.n_2.a_2 builder = new com.google.common.collect.n_2.a_2<>();
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            int pixelCount = group.formats[trackIndex].getPixelCount();
            // With that limit, a 1280x720 track (921600 pixels) is within the viewport and
            // anything above 8294400 is not. A pixel count of -1 only passes when no limit was
            // found.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = formatSupport[trackIndex];
            // One VideoTrackInfo per track, in track-index order, goes to the builder along with
            // that track's format support.
            builder.c(new VideoTrackSelector.VideoTrackInfo(rendererIndex, group, trackIndex, parameters, support, rendererSupport, withinViewport));
        }
        return builder.h();
    }

    @Override
    public final void a(io.sentry.p0_2 transaction) {
        io.sentry.j0_2 scope = (io.sentry.j0_2) this.first;
        io.sentry.p0_2 current = (io.sentry.p0_2) this.second;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "$transaction");
        // The captured transaction goes to scope.n only when the argument is null. The checks
        // above throw if either captured value is null.
        if (transaction == null) {
            scope.n(current);
        }
    }

    @Override
    public final Object apply(Object input) {
        EventDatabase database = (EventDatabase) this.first;
        Destination destination = (Destination) this.second;
        SQLiteDatabase db = (SQLiteDatabase) input;
        StoreConfig config = database.config;
        // The batch starts with up to a full load from the destination's own priority, and the
        // other priorities fill any room left, in Priority.values() order. With a batch size of
        // 100 and 70 events found, the next priority may add at most 30.
        ArrayList events = database.loadEvents(db, destination, config.getLoadBatchSize());
        for (Priority priority : Priority.values()) {
            if (priority != destination.getPriority()) {
                int remaining = config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(database.loadEvents(db, destination.withPriority(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Lists every loaded event ID, such as event_id IN (4,7,9), so all their metadata rows
        // come back in one query.
        StringBuilder sb2 = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb2.append(((SavedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb2.append(',');
            }
        }
        sb2.append(')');
        // MetadataCollector fills hashMap, which is read below as event ID to a set of metadata
        // entries.
        EventDatabase.tryWithCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb2.toString(), null, null, null, null), new MetadataCollector(hashMap));
        // Events with metadata are replaced in place by a rebuilt copy carrying every entry,
        // keeping list order and IDs. Events without rows stay unchanged.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            SavedEvent event = (SavedEvent) listIterator.next();
            if (hashMap.containsKey(event.getId())) {
                Event.Builder builder = event.getEvent().toBuilder();
                for (EventDatabase.MetadataEntry entry : (Set<EventDatabase.MetadataEntry>) hashMap.get(event.getId())) {
                    builder.addMetadata(entry.key, entry.value);
                }
                listIterator.set(new SavedEventValue(event.getId(), event.getDestination(), builder.build()));
            }
        }
        return events;
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }
}
