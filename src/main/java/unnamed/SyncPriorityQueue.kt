package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Synchronized priority queue that is based on binary heap and supports removal.
 */
@InternalCoroutinesApi
open class SyncPriorityQueue<T> where T : HeapNode, T : Comparable<T> {
    private var heapArray: Array<T?>? = null
    @Volatile
    private var _size = 0

    fun peekSync(): T? = synchronized(this) { peek() }

    fun offer(node: T) = synchronized(this) { add(node) }

    fun poll(): T? = synchronized(this) {
        if (size > 0) removeAt(0) else null
    }
    var size: Int
        get() = _size
        private set(value) {
            _size = value
        }

    @PublishedApi
    internal fun peek(): T? = heapArray?.get(0)

    @PublishedApi
    internal fun add(node: T) {
        if (DebugConfig.assertionsEnabled() && !(node.heap == null)) throw AssertionError()
        node.heap = this
        val a = ensureCapacity()
        val i = size
        size = i + 1
        a[i] = node
        node.index = i
        siftUp(i)
    }

    val isEmpty get() = size == 0

    fun findFirst(predicate: (T) -> Boolean): T? {
        synchronized(this) {
            for (i in 0 until size) {
                val node = heapArray?.get(i)!!
                if (predicate(node)) return node
            }
            return null
        }
    }

    fun removeFirstIf(predicate: (T?) -> Boolean): T? = synchronized(this) {
        val first = peek()
        if (first == null || !predicate(first)) null else removeAt(0)
    }

    @PublishedApi
    internal fun removeAt(index: Int): T {
        if (DebugConfig.assertionsEnabled() && !(size > 0)) throw AssertionError()
        val a = heapArray!!
        size--
        if (index < size) {
            swap(index, size)
            val j = (index - 1) / 2
            if (index > 0 && a[index]!! < a[j]!!) {
                swap(index, j)
                siftUp(j)
            } else {
                siftDown(index)
            }
        }
        val result: T = a.get(size)!!
        if (DebugConfig.assertionsEnabled() && !(result.heap === this)) throw AssertionError()
        result.heap = null
        result.index = -1
        a[size] = null
        return result
    }

    fun remove(node: T): Boolean = synchronized(this) {
        if (node.heap == null) false else {
            val index = node.index
            if (DebugConfig.assertionsEnabled() && !(index >= 0)) throw AssertionError()
            removeAt(index)
            true
        }
    }
    // !!!unsafe!!! -- this method does not synchronize queue
    private fun siftUp(i: Int) {
        var index = i
        val a = heapArray!!
        while (index > 0) {
            val j: Int = (index - 1) / 2
            if (a[j]!! <= a[index]!!) return
            swap(index, j)
            index = j
        }
    }

    private fun siftDown(i: Int) {
        var index: Int = i
        val a = heapArray!!
        while (true) {
            var left = 2 * index + 1
            if (left >= size) return
            var right = left + 1
            if (right < size && a[right]!! < a[left]!!) left = right
            if (a[index]!! <= a[left]!!) return
            swap(index, left)
            index = left
        }
    }

    private fun swap(i: Int, j: Int) {
        val a = heapArray!!
        val ai: T = a[i]!!
        val aj: T = a[j]!!
        a[i] = aj
        a[j] = ai
        ai.index = j
        aj.index = i
    }

    private fun ensureCapacity(): Array<T?> {
        val a = heapArray
        if (a == null) {
            val newA = arrayOfNulls<HeapNode>(4)
            this.heapArray = newA as Array<T?>
            return newA
        }
        if (size >= a.size) {
            val newA = a.copyOf(size * 2)
            this.heapArray = newA
            return newA
        }
        return a
    }

    fun addIf(node: T, condition: (T?) -> Boolean): Boolean = synchronized(this) {
        val result = condition(peek())
        if (result) add(node)
        result
    }

    fun clear(): Unit = synchronized(this) {
        heapArray?.fill(null)
        _size = 0
    }
}
