/*
 * Captures the list's generic type so Gson builds ReceiverInfoInputStateModel elements.
 */
package receiver.info

import receiverinfo.ReceiverInfoInputStateModel
import com.google.gson.reflect.TypeToken

class ReceiverInputsTypeToken : TypeToken<ArrayList<ReceiverInfoInputStateModel>>()
