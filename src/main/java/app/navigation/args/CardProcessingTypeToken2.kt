/*
 * Gives Gson the full CardProcessingType type for deserialization at runtime.
 */
package app.navigation.args

import ge.tnet.superapp.core.data.model.CardProcessingType
import com.google.gson.reflect.TypeToken
class CardProcessingTypeToken2 : TypeToken<CardProcessingType>()
