package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType

/**
 * Gives Gson the target type when ReceiptViewScreenRoute parses mode.
 */
class ReceiptScreenModeTypeToken : TypeToken<ReceiptScreenModeType>()
