package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

interface ResultProducer<Q> {

    /**
     * Registers [block] on [scope] to receive this producer's value.
     */
    @InternalCoroutinesApi
    fun <R> produce(
        scope: SelectTarget<in R>,
        block: suspend (Q) -> R
    )
}
