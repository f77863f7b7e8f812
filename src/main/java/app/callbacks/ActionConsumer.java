/*
 * Wraps one listener notification as an event object: the constructor stores the arguments, and
 * invoke receives a listener and picks its call from kind.
 */
package app.callbacks;

import java.util.Objects;

public final class ActionConsumer implements mediautil.ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final int code;

    /**
     * Arguments arrive as code, kind, target, which is not the order the fields are declared in.
     */
    public ActionConsumer(int code, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 casts target to a media item and reports a transition to it with code as the
        // reason; any other kind only checks that the listener is a non-null analytics listener.
        switch (kind) {
            case 0: {
                player.MediaItem next = (player.MediaItem) target;
                ((player.Player.Listener) listener).onMediaItemTransition(next, code);
                break;
            }
            default: {
                Objects.requireNonNull((analytics.AnalyticsListener) listener);
                break;
            }
        }
    }
}
