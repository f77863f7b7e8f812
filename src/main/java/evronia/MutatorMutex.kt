/*
 * Lets one coroutine at a time run a mutation block, with a newer caller cancelling the running
 * one. mutate records the caller's Job as the current mutator, cancelling the previous Job. It
 * then waits on the mutex so blocks never overlap, and finally clears the record and unlocks. The
 * atomic reference decides who wins, and the mutex makes the loser's cleanup finish before the
 * winner's block starts.
 */
package evronia

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

internal class MutatorMutex {
    val mutex: Mutex = Mutex()
    val currentMutator = AtomicReference<Mutator?>(null)

    class Mutator(val priority: MutatePriority, val job: Job)

    companion object {
        suspend fun <R> mutate(mutatorMutex: MutatorMutex, block: suspend () -> R): R = coroutineScope {
            // coroutineScope always supplies a Job, so the !! cannot fail here. Cancelling this
            // Job cancels the block below.
            val mutator = Mutator(MutatePriority.Default, coroutineContext[Job]!!)
            mutatorMutex.tryMutate(mutator)
            val outerMutex: Mutex = mutatorMutex.mutex
            // Locking after tryMutate means a cancelled predecessor keeps the lock until its
            // finally blocks run.
            outerMutex.lock(null)
            try {
                try {
                    block()
                } finally {
                    clearCurrentMutator(mutatorMutex, mutator)
                }
            } finally {
                outerMutex.unlock(null)
            }
        }

        // Installs the mutator, cancelling the previous one unless it has a higher priority
        fun MutatorMutex.tryMutate(mutator: Mutator) {
            while (true) {
                val atomicReference = currentMutator
                val oldMutator = atomicReference.get()
                // mutate always passes Default, so between two of its callers compareTo is 0 and
                // the newer mutator replaces the older one.
                if (oldMutator != null && mutator.priority.compareTo(oldMutator.priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
                // If another caller changed the reference after get, the swap fails and the loop
                // rereads it.
                val isSuccess = atomicReference.compareAndSet(oldMutator, mutator)
                if (isSuccess) {
                    if (oldMutator != null) {
                        oldMutator.job.cancel(MutatorInterruptedException())
                    }
                    return
                }
            }
        }

        private fun clearCurrentMutator(mutatorMutex: MutatorMutex, mutator: Mutator) {
            val atomicReference = mutatorMutex.currentMutator
            while (true) {
                // Clears only while this mutator is still current. If a newer one already replaced
                // it, the reference is left alone so the newer one stays installed.
                if (atomicReference.compareAndSet(mutator, null) || atomicReference.get() != mutator) {
                    return
                }
            }
        }
    }
}
