/*
 * Runs ObjectPool's acquire and release under one private lock, so these two calls never run at
 * the same time across threads.
 */
package app.collections

import app.util.pool.ObjectPool

class SynchronizedPool<T : Any> : ObjectPool<T>(12) {

    private val lock = Any()

    override fun acquire(): T? = synchronized(lock) {
        super.acquire()
    }

    override fun release(instance: T): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
