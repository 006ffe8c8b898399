package unnamed

/** The app's network service that `Net.getCachedService()` keeps; no caller uses a member of it yet. */
interface NetService
