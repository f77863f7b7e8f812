/*
 * Passes the caller's intent through unchanged and wraps the returned code and intent in an
 * ActivityResult without interpreting them.
 */
package app.activity.result

import android.content.Intent
import android.content.Context
import androidx.activity.result.ActivityResult

class StartActivityWithResultContract : ResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input
    override fun parseResult(intent: Intent?, resultCode: Int) = ActivityResult(resultCode, intent)
}
