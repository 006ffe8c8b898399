package unnamed

/** Told the install channel once it is resolved: the result code and the channel chain. */
interface ChannelListener {
    /**
     * result is 1 with a channel, or 0 with a null chain.
     */
    fun onChannel(result: Int, chain: String?)
}
