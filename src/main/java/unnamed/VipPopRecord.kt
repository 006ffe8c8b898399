package unnamed

/** How many more times the VIP popup may show on [date], kept for a new ([firstDay]) or an old user. */
class VipPopRecord(var count: Int, var date: String, var firstDay: Boolean)
