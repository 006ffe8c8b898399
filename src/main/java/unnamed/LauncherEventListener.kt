package unnamed

/** The outcome of the launcher's agreement dialog: agreed, or another result code. */
interface LauncherEventListener {
    fun onAgreed()

    /**
     * Reports any result other than agreement, by its code.
     */
    fun onResult(rewardCode: Int)
}
