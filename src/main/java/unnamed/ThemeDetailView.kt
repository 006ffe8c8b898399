package unnamed

/** A theme screen that only hears about failed requests. */
interface ThemeDetailView : BaseListener
