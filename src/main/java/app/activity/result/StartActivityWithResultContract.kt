package app.activity.result

import android.content.Intent
import app.dispatch.j_2
import h.a_2

class StartActivityWithResultContract : ResultContract<Intent, a_2>() {
    /**
     * The caller's intent is launched exactly as given.
     */
    override fun createIntent(context: j_2, input: Intent): Intent = input
    override fun parseResult(intent: Intent?, resultCode: Int) = a_2(intent, resultCode)
}
