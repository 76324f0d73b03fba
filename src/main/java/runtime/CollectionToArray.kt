/*
 * Copies a collection into an array sized from size() but filled from the iterator, so a count
 * that changes during iteration is handled by growing or trimming the array.
 */
package runtime

val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

public fun Collection<*>.toArray(): Array<out Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val it = iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grows by about half: i = 4 gives 13 ushr 1 = 6.
            val newSize = (i * 3 + 1) ushr 1
            // A result not above i means i * 3 + 1 overflowed; cap the size at Int.MAX_VALUE - 2.
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else {
            if (!it.hasNext()) {
                // Fewer elements than size() reported: return a copy holding just the i seen.
                return result.copyOf(i)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun <T> Collection<*>.toArray(array: Array<T?>): Array<T?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null // terminate
        return array
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null // terminate
        return array
    }
    // Reuses the caller's array when big enough, else reflectively makes one of its component
    // type.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    var i = 0
    while (true) {
        result[i++] = it.next() as T
        if (i >= result.size) {
            if (!it.hasNext()) return result
            val newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else {
            if (!it.hasNext()) {
                if (result === array) {
                    // Null after the last element marks the end inside the reused array.
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }
}
