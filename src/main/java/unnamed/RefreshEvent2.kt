package unnamed

/** Posted on the EventBus when the vip state may have changed and pages should refresh. */
class RefreshEvent2
