package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * This class represent a single use "decide-once" multi-write multi-read value holder that can only undergo a single
 * state transitions `undecided -> decided`. It can work in multi-threaded environments and help establish a consensus
 * between independently running threads.
 *
 * This class can be subclasses when needed to provide additional `complete` functionality and to prepare decided
 * value via [prepare] method.
 */
@InternalCoroutinesApi
public abstract class Consensus<T> : Descriptor() {
    private companion object {
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus::class.java, Any::class.java, "_consensus")
    }

    @Volatile
    private var _consensus: Any = UNDECIDED

    /**
     * Returns current consensus object that is either [UNDECIDED] or the decided value.
     */
    fun getConsensus(): Any? = _consensus

    /**
     * Returns `true` if the consensus was already decided.
     */
    fun isDecided(): Boolean = _consensus !== UNDECIDED

    open fun getDelay(): Long = 0L

    /**
     * Performs preparation phase of the operation and returns the value to decide on.
     */
    abstract fun prepare(value: T): Any?

    /**
     * Completes operation with the decided value.
     */
    abstract fun complete(value: T, result: Any?)

    /**
     * Perform decision phase of the consensus. Returns decided value, but does not invoke [complete].
     */
    fun propose(value: Any?): Any? {
        if (DebugFlags.assertions && value === UNDECIDED) throw AssertionError()
        // quick path for decided case
        this._consensus.let {
            if (it !== UNDECIDED) return it // speculative load
        }
        // slow path -- CAS
        if (UPDATER.compareAndSet(this, UNDECIDED, value)) {
            return value
        } else {
            return _consensus
        }
    }

    override fun getSelf(): Consensus<*> = this

    /**
     * Prepares and decides the value if still undecided, then completes with the decided value and returns it.
     */
    final override fun decide(value: Any?): Any? {
        val decision = _consensus.let { result ->
            if (result === UNDECIDED) {
                propose(prepare(value as T))
            } else {
                result
            }
        }
        complete(value as T, decision)
        return decision
    }
}
