package unnamed

interface ActionListener : BaseListener {
    fun onAction()
}
