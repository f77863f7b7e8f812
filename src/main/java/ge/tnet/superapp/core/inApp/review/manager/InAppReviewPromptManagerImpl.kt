package ge.tnet.superapp.core.inApp.review.manager

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import action.ActionInterceptor
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Status
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import java.util.Locale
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
        val manager = V7.g_2(V7.j_2(activityContext))
        val reviewService = manager.a
        val logger = V7.j_2.c
        logger.a("requestInAppReview (%s)", reviewService.b)
        val connection = reviewService.a
        // This is either a task that has already failed, or one that the posted work completes
        // once the service answers.
        val request: l7.C_2<V7.b_2> = if (connection == null) {
            // Without the Play Store service the request fails with a review error
            if (Log.isLoggable("PlayCore", 6)) {
                R5.b_2.j(
                    "PlayCore",
                    W7.g_2.c(logger.a, "Play Store app is either not installed or not the official version")
                )
            }
            val errorMessage = String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                -1,
                if (!X7.a_2.a.containsKey(-1)) {
                    ""
                } else {
                    (X7.a_2.a.get(-1) as String) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (X7.a_2.b.get(-1) as String) + ")"
                }
            )
            // The task fails with status code -1, so the listener below takes its failure branch.
            l7.m.d(V7.a_2(Status(-1, errorMessage, null, null)))
        } else {
            val completion = l7.k_2<V7.b_2>()
            connection.a().post(
                W7.j_2(connection, completion, completion, V7.h_2(reviewService, completion, completion))
            )
            completion.a
        }

        request.o { task ->
            if (task.m()) {
                val reviewInfo = task.i()
                // When b() is true, the flow completes at once with null and no activity is
                // started.
                val flow: l7.C_2<Void?> = if (reviewInfo.b()) {
                    l7.m.e(null)
                } else {
                    // The review dialog is shown through Play Core's wrapper activity
                    val intent = Intent(context, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", reviewInfo.a())
                    // Hands the caller's system UI visibility flags to the wrapper activity.
                    intent.putExtra("window_flags", context.window.decorView.windowSystemUiVisibility)
                    val completion = l7.k_2<Void?>()
                    // The receiver completes this task with the dialog's result, and flow.o below
                    // waits on that result.
                    intent.putExtra("result_receiver", V7.f_2(manager.b, completion))
                    context.startActivity(intent)
                    completion.a
                }
                // Only the exception's cause is reported, so a failure with a null cause reaches
                // the log but not eventReporting.
                flow.o { reviewTask ->
                    if (reviewTask.m()) {
                        HC.a_2.a.h(TAG)
                        HC.a_2.a.a("Review dialog launched successfully")
                    } else {
                        reviewTask.h()?.cause?.let(eventReporting::report)
                        HC.a_2.a.h(TAG)
                        HC.a_2.a.a("Review flow failed: ${reviewTask.h()}")
                    }
                }
            } else {
                // Same reporting rule as the flow failure: only a non-null cause is reported.
                task.h()?.cause?.let(eventReporting::report)
                HC.a_2.a.h(TAG)
                HC.a_2.a.a("Request for review flow failed: ${task.h()}")
            }
        }
    }

    companion object {
        private const val TAG = "ReviewManager"
    }
}
