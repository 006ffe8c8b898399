@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Date
import java.util.Timer
import java.util.TimerTask

@PublishedApi
internal fun createTimer(name: String?, daemon: Boolean): Timer = 
    name?.let { Timer(it, daemon) } ?: Timer(daemon)

@kotlin.internal.InlineOnly
inline fun fixedRateTimer(name: String? = null, daemon: Boolean = false, startAt: Date, period: Long, noinline action: TimerTask.() -> kotlin.Unit): Timer = 
    createTimer(name, daemon).also { it.scheduleAtFixedRate(ActionTimerTask(action), startAt, period) }

@kotlin.internal.InlineOnly
inline fun fixedRateTimer(name: String? = null, daemon: Boolean = false, initialDelay: Long = 0L, period: Long, noinline action: TimerTask.() -> kotlin.Unit): Timer = 
    createTimer(name, daemon).also { it.scheduleAtFixedRate(ActionTimerTask(action), initialDelay, period) }

@kotlin.internal.InlineOnly
inline fun timer(name: String? = null, daemon: Boolean = false, startAt: Date, period: Long, noinline action: TimerTask.() -> kotlin.Unit): Timer = 
    createTimer(name, daemon).also { it.schedule(ActionTimerTask(action), startAt, period) }

@kotlin.internal.InlineOnly
inline fun timer(name: String? = null, daemon: Boolean = false, initialDelay: Long = 0L, period: Long, noinline action: TimerTask.() -> kotlin.Unit): Timer = 
    createTimer(name, daemon).also { it.schedule(ActionTimerTask(action), initialDelay, period) }

@kotlin.internal.InlineOnly
inline fun Timer.schedule(delay: Long, noinline action: TimerTask.() -> kotlin.Unit): TimerTask = ActionTimerTask(action).also { schedule(it, delay) }

@kotlin.internal.InlineOnly
inline fun Timer.schedule(time: Date, noinline action: TimerTask.() -> kotlin.Unit): TimerTask = ActionTimerTask(action).also { schedule(it, time) }

@kotlin.internal.InlineOnly
inline fun Timer.schedule(delay: Long, period: Long, noinline action: TimerTask.() -> kotlin.Unit): TimerTask = ActionTimerTask(action).also { schedule(it, delay, period) }

@kotlin.internal.InlineOnly
inline fun Timer.schedule(time: Date, period: Long, noinline action: TimerTask.() -> kotlin.Unit): TimerTask = ActionTimerTask(action).also { schedule(it, time, period) }

@kotlin.internal.InlineOnly
inline fun Timer.scheduleAtFixedRate(delay: Long, period: Long, noinline action: TimerTask.() -> kotlin.Unit): TimerTask = ActionTimerTask(action).also { scheduleAtFixedRate(it, delay, period) }

@kotlin.internal.InlineOnly
inline fun Timer.scheduleAtFixedRate(time: Date, period: Long, noinline action: TimerTask.() -> kotlin.Unit): TimerTask = ActionTimerTask(action).also { scheduleAtFixedRate(it, time, period) }

@kotlin.internal.InlineOnly
inline fun timerTask(noinline action: TimerTask.() -> kotlin.Unit): TimerTask = ActionTimerTask(action)
