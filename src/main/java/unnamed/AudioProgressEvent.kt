package unnamed

/** The download of a desktop-speaker voice moved on: [progress] in percent, or it finished. */
class AudioProgressEvent(val voiceId: String?, val progress: Int, val isFinished: Boolean)
