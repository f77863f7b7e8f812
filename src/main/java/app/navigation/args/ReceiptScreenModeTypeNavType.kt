package app.navigation.args

import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import types.TypeWrapper

/**
 * This subclass pins ReceiptScreenModeType as the concrete type argument of TypeWrapper.
 */
class ReceiptScreenModeTypeNavType : TypeWrapper<ReceiptScreenModeType>()
