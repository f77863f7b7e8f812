package app.util.pool

/**
 * Wrapper class of a stack based object pool
 */
open class ObjectPool<T : Any> @JvmOverloads constructor(
    maxPoolSize: Int = DEFAULT_MAX_POOL_SIZE,
) {

    /**
     * Number of instances currently held in the pool
     */
    var size: Int = 0
        private set

    /**
     * Array of object pool of max pool size
     */
    val pool: Array<Any?>

    init {
        // A zero or negative size is rejected when the pool is built.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Used to get a new instance of stored object type
     */
    open fun acquire(): T? {
        return if (size > 0) {
            @Suppress("UNCHECKED_CAST")
            var s = --size

            val result = pool[s] as T
            // Clearing the slot means the pool keeps no reference to an object it has handed out.
            pool[s] = null

            result
        } else null
    }

    /**
     * Used to get release an instance of a stored type
     */
    open fun release(instance: T): Boolean {
        // Only occupied slots are checked, by identity. Releasing the same instance twice throws,
        // so two acquirers never get one object.
        if (pool.take(size).any { it === instance }) {
            throw IllegalStateException("Already in the pool!")
        }

        // When the pool is full, the instance is not stored and false is returned.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }

        return false
    }
}

/**
 * Stores default attributes for object pool
 */
internal const val DEFAULT_MAX_POOL_SIZE = 256
