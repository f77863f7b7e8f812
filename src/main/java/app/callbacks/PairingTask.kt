/*
 * Runs one of three deferred jobs, chosen by kind, and unpacks its four untyped arguments by
 * casting them. Kind 0 forwards a load event to the event listener of the owning source list. Kind
 * 1 scores a clicked view with an on-device model and records the predicted label. Any other kind
 * passes an envelope to the observer integration while holding its lock. Each branch casts the
 * arguments in a fixed order, so a caller that packs them differently gets a ClassCastException
 * when the task runs.
 */
package app.callbacks

import android.util.Pair
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.d0_2
import io.sentry.m3_2
import model.ModelRunner
import org.json.JSONObject
import player.SourceList
import player.source.LoadData
import player.source.LoadInfo
import player.source.PlaybackSource
import sdk.SdkContext
import sdk.SdkUtils
import app.errors.CrashGuard
import suggested.ClickEventListener
import suggested.FeatureExtractor
import suggested.PredictionHistory
import java.util.Locale

class PairingTask(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val impl = first as SourceList.ForwardingListener
                val pair = second as Pair<Int, PlaybackSource.PeriodId>
                val callbacks = third as LoadInfo
                val errorListener = fourth as LoadData
                // The Pair is split so the listener receives its first value and the period id as
                // separate arguments.
                impl.owner.eventListener.onLoadEvent(pair.first, pair.second, callbacks, errorListener)
            }
            1 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val listener = third as ClickEventListener
                val pageId = fourth as String
                // No prediction runs once CrashGuard has flagged ClickEventListener as crashing.
                if (CrashGuard.isCrashing(ClickEventListener::class.java)) {
                    return
                }
                // The inner catch swallows any Exception. Only other Throwables, such as Errors,
                // reach the outer catch and are reported to CrashGuard.
                try {
                    try {
                        val appSettings = SdkUtils.localeName(SdkContext.applicationContext())
                        // A null locale name throws NullPointerException here, and the inner catch
                        // swallows it silently.
                        val language = appSettings!!.lowercase(Locale.getDefault())
                        val viewTreeRelativePath = FeatureExtractor.denseFeatures(language, viewData)
                        val textValue = FeatureExtractor.textFeatures(buttonText, listener.screenName, language)
                        // Without dense features the model is not run and nothing is recorded.
                        if (viewTreeRelativePath != null) {
                            val output = ModelRunner.predict(
                                ModelRunner.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(viewTreeRelativePath),
                                arrayOf<String?>(textValue)
                            )
                            if (output != null) {
                                // The first output label is recorded for pageId even when it is
                                // "other". Only the other labels are passed on to
                                // processPrediction.
                                val prediction = output[0]
                                PredictionHistory.addPrediction(pageId, prediction)
                                if (prediction != "other") {
                                    ClickEventListener.processPrediction(prediction, buttonText, viewTreeRelativePath)
                                }
                            }
                        }
                    } catch (t: Exception) {
                    }
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(ClickEventListener::class.java, t)
                }
            }
            else -> {
                val integration = first as EnvelopeFileObserverIntegration
                val envelope = second as d0_2
                val hint = third as m3_2
                val path = fourth as String
                // H is read and c is called inside one block synchronized on I, so the two steps
                // are atomic with respect to any other code that locks the same object.
                val mutex = integration.I
                synchronized(mutex) {
                    if (!integration.H) {
                        integration.c(envelope, hint, path)
                    }
                }
            }
        }
    }
}
