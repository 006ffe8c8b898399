package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow

internal class ChannelConfig<T>(
        @JvmField val channel: UpstreamFlow<T>,
        @JvmField val capacity: Int,
        @JvmField val onBufferOverflow: BufferOverflow,
        @JvmField val context: CoroutineContext
)
