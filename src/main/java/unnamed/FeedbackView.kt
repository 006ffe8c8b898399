/*
 * A BaseListener view that is told when its feedback submission succeeds.
 */
package unnamed

interface FeedbackView : BaseListener {
    fun onSubmitSuccess()
}
