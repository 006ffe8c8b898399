package unnamed

data class ChargeStateEvent(var enabled: Boolean = false)
