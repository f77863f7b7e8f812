/*
 * Closed set of account-merging actions; each passes a fixed key string to Action.
 */
package app.auth.merge

import app.ui.action2.Action
import ge.tnet.superapp.features.auth.models.AccountPlatform

sealed class AccountMergingState(key: String) : Action(key) {

    object SkipMerge : AccountMergingState("SkipMerge")

    object ActionProceed : AccountMergingState("ActionProceedFlow")

    /**
     * All instances share one key; platform and selected carry the choice.
     */
    data class AccountMergingPlatformSelection(val platform: AccountPlatform, val selected: Boolean) :
        AccountMergingState("AccountMergingPlatformSelection")

}
