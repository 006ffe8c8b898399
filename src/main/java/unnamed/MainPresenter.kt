package unnamed

/** The main screen's presenter: it holds the attached [MainView]. */
class MainPresenter {

    private var view: MainView? = null

    fun attach(view: MainView): MainPresenter {
        this.view = view
        return this
    }
}
