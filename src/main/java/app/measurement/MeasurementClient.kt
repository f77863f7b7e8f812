/*
 * Turns the platform measurement service's callback calls into suspend functions.
 * MeasurementClient declares status, source and trigger operations, and PlatformMeasurementClient
 * implements each one the same way. It suspends the caller, passes the platform call an outcome
 * receiver bound to that continuation, and resumes when the platform reports back. One
 * MeasurementManager, fetched when the client is built, serves every call.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementClient {

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    )

    abstract suspend fun registerTrigger(
        trigger: Uri,
    )

    /**
     * Lint's API-level check is suppressed, so keeping this client off devices without the
     * measurement API is up to its callers.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementClient(context: Context) : MeasurementClient() {

        // If the service is null, construction fails right here, because the declared type is
        // non-null.
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        // Resumes with the integer status the receiver delivers, or throws the platform's error.
        // Cancelling the coroutine ends only the wait, not the platform request.
        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    ImmediateExecutor(0),
                    continuation.asOutcomeReceiver(),
                )
            }

        override suspend fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?,
        ) {
            // The result is typed Any and dropped. A normal return means the registration
            // succeeded, and a platform error is thrown instead.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    attributionSource,
                    inputEvent,
                    SourceInputEvent(),
                    continuation.asOutcomeReceiver(),
                )
            }
        }

        override suspend fun registerTrigger(
            trigger: Uri,
        ) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    trigger,
                    ImmediateExecutor(0),
                    continuation.asOutcomeReceiver(),
                )
            }
        }

        // These requests are not supported here; the helper call never returns.
        suspend fun submitRegistration(request: RegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                RegistrationSupport.unavailable()
            }
        }

        suspend fun submitSourceRegistration(request: SourceRegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                SourceRegistrationSupport.unavailable()
            }
        }

        suspend fun submitTriggerRegistration(request: TriggerRegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                TriggerRegistrationSupport.unavailable()
            }
        }

    }

}
