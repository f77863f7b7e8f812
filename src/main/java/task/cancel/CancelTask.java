/*
 * Pairs a task with its owner so that cancel() removes that task's pending callbacks from the
 * owner's handler.
 */
package task.cancel;

import cancellation.Cancellable;

public final class CancelTask implements Cancellable {
    public final TaskOwner owner;
    public final Runnable task;

    public CancelTask(TaskOwner taskOwner, Runnable runnable) {
        this.owner = taskOwner;
        this.task = runnable;
    }

    @Override // cancellation.Cancellable
    public final void cancel() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
