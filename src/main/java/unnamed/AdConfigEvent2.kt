package unnamed

/** The detail page may show its charge-animation guide. */
class AdConfigEvent2
