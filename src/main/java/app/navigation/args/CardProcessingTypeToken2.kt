package app.navigation.args

import ge.tnet.superapp.core.data.model.CardProcessingType
import types.TypeWrapper
/**
 * Carries CardProcessingType as a type for Gson when parsing JSON.
 */
class CardProcessingTypeToken2 : TypeWrapper<CardProcessingType>()
