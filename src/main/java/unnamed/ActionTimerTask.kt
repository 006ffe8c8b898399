package unnamed

import java.util.TimerTask

@PublishedApi
internal class ActionTimerTask(private val action: TimerTask.() -> kotlin.Unit) : TimerTask() {
    override fun run() {
        action()
    }
}
