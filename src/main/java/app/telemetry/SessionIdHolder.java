/*
 * Wraps a platform LogSessionId, or a null holder below API 31. Below API 31 the no-argument
 * constructor passes its state check, and from API 31 on it throws.
 */
package app.telemetry;

import android.media.metrics.LogSessionId;

import app.checks.StateChecks;
import app.media.Platform;

public final class SessionIdHolder {

    public final LogSessionHolder sessionHolder;

    static {
        if (Platform.SDK_INT < 31) {
            new SessionIdHolder();
        } else {
            // NO_SESSION is assigned in a static block rather than declared as a constant. Reading
            // it therefore loads LogSessionHolder, which touches LOG_SESSION_ID_NONE, a class
            // available only from API 31.
            int noSession = LogSessionHolder.NO_SESSION;
        }
    }

    public static final class LogSessionHolder {
        public static final int NO_SESSION;

        public final LogSessionId logSessionId;

        static {
            NO_SESSION = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public LogSessionHolder(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    public SessionIdHolder() {
        this((LogSessionHolder) null);
        // Only valid below API 31.
        StateChecks.checkState(Platform.SDK_INT < 31);
    }

    public SessionIdHolder(LogSessionId logSessionId) {
        this(new LogSessionHolder(logSessionId));
    }

    public SessionIdHolder(LogSessionHolder logSessionHolder) {
        this.sessionHolder = logSessionHolder;
    }
}
