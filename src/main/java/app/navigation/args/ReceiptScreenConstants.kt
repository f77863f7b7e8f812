/*
 * Holds the receipt screen's fallbacks: DEFAULT mode plus an empty title and subtitle.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType

interface ReceiptScreenConstants {

    companion object {
        val defaultMode = ReceiptScreenModeType.DEFAULT
        val emptyTitle = ""
        val emptySubtitle = ""
    }
}
