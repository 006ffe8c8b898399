package unnamed

interface Callback2 {
    fun fail()
    fun success()
    fun onFinished()
}
