package util.tasks

import java.util.concurrent.Executor

/**
 * Runs tasks directly on the calling thread.
 */

object DirectExecutor : Executor {
    /**
     * Runs synchronously, so any exception thrown by the runnable reaches the caller of execute.
     */
    override fun execute(runnable: Runnable) { runnable.run() }
}
