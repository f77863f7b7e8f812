package app.navigation.args

import ge.tnet.superapp.core.data.model.CardProcessingType

/**
 * Concrete subclass that fixes the type argument. Its type is passed to gson.fromJson by
 * PaymentStatusScreenRoute.
 */
class CardProcessingTypeToken : com.google.gson.reflect.TypeToken<CardProcessingType>()
