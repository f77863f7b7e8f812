package ge.tnet.superapp.core.inApp.review.manager

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor as ActionInterceptor
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber
import reporting.EventReporting
import reviewaction.ReviewAction
import reviewprompt.ReviewPromptManager

/**
 * Implementation of [ReviewPromptManager] that uses the Google Play Core SDK for in-app reviews.
 */
@Keep
class InAppReviewPromptManagerImpl(
    private val context: FragmentActivity,
    actionDispatcher: ActionDispatcher,
    private val eventReporting: EventReporting
) : ReviewPromptManager, ActionInterceptor {

    /**
     * Registering in init means an instance starts intercepting as soon as it is built; nothing in
     * this class removes it again.
     */
    init {
        actionDispatcher.addInterceptor(this@InAppReviewPromptManagerImpl)
    }

    override val actionDispatcherInterceptorId: String = "InAppReviewPromptManagerImpl"
    /**
     * Returning null consumes RequestReview so no later handler sees it; every other action passes
     * through unchanged.
     */
    override fun onAction(action: Action): Action? {
         return when (action) {
            is ReviewAction.RequestReview -> {
                requestReviewFlow()
                null
            }

            else -> action
        }
    }

    fun requestReviewFlow() {
        val activityContext = context.applicationContext ?: context // Prefer application context where possible, fallback to current activity
        val manager = ReviewManagerFactory.create(activityContext)
        // Without the Play Store service the request fails with a review error, so the listener
        // below takes its failure branch.
        val request: Task<ReviewInfo> = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // The review dialog is shown through Play Core's wrapper activity, with the
                // caller's system UI visibility flags.
                val flow: Task<Void> = manager.launchReviewFlow(context, reviewInfo)
                // Only the exception's cause is reported, so a failure with a null cause reaches
                // the log but not eventReporting.
                flow.addOnCompleteListener { reviewTask ->
                    if (reviewTask.isSuccessful) {
                        Timber.tag(TAG)
                        Timber.d("Review dialog launched successfully")
                    } else {
                        reviewTask.exception?.cause?.let(eventReporting::report)
                        Timber.tag(TAG)
                        Timber.d("Review flow failed: ${reviewTask.exception}")
                    }
                }
            } else {
                // Same reporting rule as the flow failure: only a non-null cause is reported.
                task.exception?.cause?.let(eventReporting::report)
                Timber.tag(TAG)
                Timber.d("Request for review flow failed: ${task.exception}")
            }
        }
    }

    companion object {
        private const val TAG = "ReviewManager"
    }
}
