package bottomsheet

import types.TypeWrapper
import singleinput.SingleInputStateModel

/**
 * Its type is what parseValue hands to Gson to build a SingleInputStateModel from JSON.
 */
class SingleInputBottomSheetArgsType : TypeWrapper<SingleInputStateModel>()
