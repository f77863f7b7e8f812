/*
 * Carries a list of receiver input models as a single argument value.
 */
package receiver.info

import receiverinfo.ReceiverInfoInputStateModel

data class ReceiverInfoBottomSheetArgs(
  val inputs: ArrayList<ReceiverInfoInputStateModel>,
)
