package galviza.picker

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import timber.log.Timber

/**
 * The completion listener of DeepLinkHandler's dynamic-link task. The success, cancel and failure
 * listeners beside it act on each outcome, so completion is only logged, under the handler's tag.
 */
class HashUtils : OnCompleteListener<PendingDynamicLinkData?> {
    override fun onComplete(task: Task<PendingDynamicLinkData?>) {
        Timber.tag("DeepLink")
        Timber.d("getDynamicLink complete, successful: ${task.isSuccessful}")
    }
}
