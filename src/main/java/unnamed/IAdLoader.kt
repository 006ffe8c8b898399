package unnamed

/** The ad request that an [AdListener] hears from, under the name the detail listeners use. */
typealias IAdLoader = AdLoader2
