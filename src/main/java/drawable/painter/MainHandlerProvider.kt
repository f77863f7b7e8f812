package drawable.painter

import android.os.Handler
import android.os.Looper

/**
 * Provides a Handler bound to the main looper thread.
 */
object MainHandlerProvider : () -> Handler {
    /**
     * Each call builds a new Handler. Callers share a single one through mainHandler.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
