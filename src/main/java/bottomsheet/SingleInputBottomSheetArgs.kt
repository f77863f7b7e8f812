/*
 * Data class wrapping one SingleInputStateModel, compared and copied by value.
 */
package bottomsheet

import singleinput.SingleInputStateModel

internal data class SingleInputBottomSheetArgs(val input: SingleInputStateModel)
