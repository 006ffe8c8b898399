package unnamed

/** A screen showing whether the user follows a topic; it refreshes after a follow or unfollow. */
interface FollowStateView : BaseListener {
    /**
     * Empty by default, so screens need only override what they show.
     */
    fun updateFollowUi() {}
}
