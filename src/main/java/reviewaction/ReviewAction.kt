package reviewaction

import app.ui.action2.Action

/** Actions of the in-app review prompt. */
sealed class ReviewAction(id: String) : Action(id) {
    /** Asks for Play's in-app review dialog. */
    data object RequestReview : ReviewAction("review_request")
}
