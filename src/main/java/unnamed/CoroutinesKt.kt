package unnamed

@SinceKotlin("1.3")
public fun runSuspend(block: suspend () -> Unit) { 
    val coroutine = BlockingEventLoop()
    block.startCoroutine(coroutine)
    coroutine.joinBlocking() 
}
