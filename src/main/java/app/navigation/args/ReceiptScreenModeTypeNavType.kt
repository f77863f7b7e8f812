package app.navigation.args

import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import com.google.gson.reflect.TypeToken

/**
 * This subclass pins ReceiptScreenModeType as the concrete type argument of TypeToken.
 */
class ReceiptScreenModeTypeNavType : TypeToken<ReceiptScreenModeType>()
