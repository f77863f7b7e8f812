package receiver.info

import receiverinfo.ReceiverInfoInputStateModel
import types.TypeWrapper

class ReceiverInputsTypeToken : TypeWrapper<ArrayList<ReceiverInfoInputStateModel>>()
