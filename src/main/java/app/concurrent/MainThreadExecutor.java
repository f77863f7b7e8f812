/*
 * Executor whose mode picks the path: 0 forwards each command to the H executor of the
 * TaskExecutor singleton's delegate, and any other value runs it at once on the calling thread.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                TaskExecutor.getInstance().delegate.H.execute(command);
                return;
            default:
                command.run();
                return;
        }
    }
}
