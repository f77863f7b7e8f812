/*
 * Subclass of Gson's TypeToken that keeps the SingleInputStateModel type at runtime for Gson
 * deserialization.
 */
package bottomsheet

import com.google.gson.reflect.TypeToken
import singleinput.SingleInputStateModel

class SingleInputBottomSheetArgsType : TypeToken<SingleInputStateModel>()
