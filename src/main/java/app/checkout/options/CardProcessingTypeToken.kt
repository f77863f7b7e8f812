package app.checkout.options

import ge.tnet.superapp.core.data.model.CardProcessingType
import types.TypeWrapper

/**
 * Its type is what parseValue hands to Gson to read CardProcessingType back from JSON.
 */
class CardProcessingTypeToken : TypeWrapper<CardProcessingType>()
