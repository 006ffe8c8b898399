package unnamed

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

@PublishedApi
internal class FlagElement : AbstractContextElement(Key) {
    @JvmField
    var flag = false

    companion object Key : CoroutineContext.Key<FlagElement>
}
