/*
 * Carries one position discontinuity, with its reason in kind and the positions before and after
 * it, and replays it on a player listener.
 */
package app.callbacks;

public final class ConfigAction implements mediautil.ListenerSet.Event {
    public final int kind;
    public final player.Player.PositionInfo first;
    public final player.Player.PositionInfo second;

    public ConfigAction(int kind, player.Player.PositionInfo first, player.Player.PositionInfo second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object target) {
        player.Player.Listener listener = (player.Player.Listener) target;
        // The pre-notice is sent ahead of onPositionDiscontinuity, so the listener always gets the
        // two calls in that order, both from this one invoke.
        listener.beforePositionDiscontinuity();
        player.Player.PositionInfo oldPosition = first;
        player.Player.PositionInfo newPosition = second;
        listener.onPositionDiscontinuity(kind, oldPosition, newPosition);
    }
}
