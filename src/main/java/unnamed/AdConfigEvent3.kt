package unnamed

/** The detail page may show its text-lock guide. */
class AdConfigEvent3
