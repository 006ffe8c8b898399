package unnamed

/** The one [NetService] that `Net` makes and keeps. */
class NetServiceImpl : NetService
