package app.navigation.args

import ge.tnet.superapp.core.data.model.CardProcessingType

/**
 * Concrete subclass that fixes the type argument. Its b is passed to gson.d by
 * PaymentStatusScreenRoute.
 */
class CardProcessingTypeToken : oi.a_2<CardProcessingType>()
