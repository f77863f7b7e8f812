package logging

import timber.log.Timber

/**
 * Timber-style logging. A tag set with [tag] or [setTag] applies to the next line logged on the
 * same thread, as in Timber; the short (d/v/i/w/e/wtf) and long (debug/verbose/...) names log at
 * the same levels.
 */
open class LogTree {

    fun tag(tag: String): LogTree {
        Timber.tag(tag)
        return this
    }

    fun setTag(tag: String): LogTree = tag(tag)

    fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)
    fun v(t: Throwable?, message: String?, vararg args: Any?) = Timber.v(t, message, *args)
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun i(t: Throwable?, message: String?, vararg args: Any?) = Timber.i(t, message, *args)
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun e(message: String?, t: Throwable?) = Timber.e(t, message)
    fun wtf(message: String?, vararg args: Any?) = Timber.wtf(message, *args)
    fun wtf(t: Throwable?, message: String?, vararg args: Any?) = Timber.wtf(t, message, *args)

    fun verbose(message: String?) = v(message)
    fun debug(message: String?) = d(message)
    fun info(message: String?) = i(message)
    fun warn(message: String?) = w(message)
    fun warning(message: String?) = w(message)
    fun log(message: String?) = d(message)
    fun error(message: String?) = e(message)
    fun error(t: Throwable?) = Timber.e(t)
    fun exception(t: Throwable?, message: String?) = Timber.e(t, message)
    fun logException(t: Throwable?) = Timber.e(t)

    /** Logs that a logging sink is being set up (the message says which). */
    fun plant(message: String?) = i(message)
}
