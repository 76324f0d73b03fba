package pool

import androidx.core.util.Pools.Pool

open class ObjectPool<T : Any> : Pool<T> {
    val items: Array<Any?>
    var size = 0

    /**
     * Creates a new [ObjectPool] instance with room for 256 instances.
     */
    constructor() {
        items = arrayOfNulls(256)
    }

    /**
     * Creates a new [ObjectPool] instance with the given [maxPoolSize].
     *
     * @param maxPoolSize The maximum number of pooled instances.
     * @throws IllegalArgumentException If [maxPoolSize] <= 0.
     */
    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * The scan compares by identity, so releasing the same instance twice throws instead of
     * handing it out twice later. A full pool keeps nothing and returns false.
     */
    override fun release(instance: T): Boolean {
        // Check that the instance is not already in the pool.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        // Last in, first out. Clearing the slot drops the pool's reference.
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /**
     * There is no duplicate check here, and a full pool drops the instance silently.
     */
    open fun recycle(instance: Any?) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }
}
