package app.concurrent;

import android.os.Looper;

import app.concurrent.c_2;

public final class TaskExecutor extends android.support.v4.media.b_2 {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    public static volatile TaskExecutor instance;

    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            // Rechecked under the lock because another thread may have created the instance while
            // this one waited.
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public static final MainThreadExecutor MAIN_EXECUTOR = new MainThreadExecutor(0);
    public final c_2 delegate = new c_2();

    public final void postToMainThread(Runnable runnable) {
        c_2 taskExecutor = this.delegate;
        // Lazily create the main-thread handler.
        if (taskExecutor.I == null) {
            synchronized (taskExecutor.G) {
                if (taskExecutor.I == null) {
                    taskExecutor.I = c_2.S(Looper.getMainLooper());
                }
            }
        }
        taskExecutor.I.post(runnable);
    }
}
