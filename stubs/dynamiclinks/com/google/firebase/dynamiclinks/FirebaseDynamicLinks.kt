/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, which no registry
 * here serves): only the members the app calls. With no link service to ask, no intent carries a
 * pending dynamic link, so getDynamicLink succeeds with none, as the library does for such intents.
 */
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

abstract class FirebaseDynamicLinks {

    abstract fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?>

    companion object {
        private val instance = object : FirebaseDynamicLinks() {
            override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> = Tasks.forResult(null)
        }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

/** The link a dynamic link resolved to. */
class PendingDynamicLinkData(val link: Uri?)
