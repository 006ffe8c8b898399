package unnamed

/**
 * Resolves the install channel (the app's channel setting) and tells the listener: result 1 with
 * the channel when one is set, 0 with null when none is.
 */
object ChannelResolver {

    fun resolve(listener: ChannelListener) {
        val channel = AppEnvironment.getChannel()
        // An empty channel counts as unset and is reported as 0 and null.
        if (channel.isNullOrEmpty()) listener.onChannel(0, null) else listener.onChannel(1, channel)
    }
}
