package app.activity.result

import android.content.Intent
import android.content.Context

/**
 * Describes how to build the [Intent] that launches an activity and how to
 * parse the result it returns.
 *
 * @param I type of the input necessary to launch the activity
 * @param O type of the result that the activity returns
 */
abstract class ResultContract<I, O> {

    /**
     * Creates the intent that launches the activity.
     *
     * @param context the context for the request
     * @param input the input necessary to launch the activity
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the activity result into the output type.
     *
     * @param intent the result intent
     * @param resultCode the intent result code
     *
     * @return parsed value
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returns a result that is available without launching the activity,
     * or null when there is none.
     *
     * The default implementation always returns null.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Null means no shortcut, so the result has to come from launching the intent built by
        // createIntent.
        return null
    }

    /**
     * Wrapper class for the synchronous call results.
     *
     * @param T type of the action result
     */
    class SynchronousResult<T>(val value: T)
}
