package unnamed

/** An avatar list page that draws its avatars in the style [SwitchState] hands it (0 rounded, 1 round). */
interface AvatarStyleListener {
    /**
     * i is the style code from SwitchState: 0 for rounded, 1 for round.
     */
    fun setStyle(i: Int)
}
