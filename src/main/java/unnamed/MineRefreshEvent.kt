package unnamed

/** EventBus event: the lists of the mine page reload. */
class MineRefreshEvent
