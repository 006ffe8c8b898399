package unnamed

/** A screen's presenter, handed to its view through [DetailContract.setPresenter]. */
interface BasePresenter
