package unnamed

/** A desktop-speaker voice started (type 3) or stopped (type 4) playing. */
class AudioPlayEvent(val voiceId: String?, val type: Int)
