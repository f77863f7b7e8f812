/*
 * Gives Gson the FilterWrapper target type when ProductsScreenRoute parses filterWrapper.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.misc.FilterWrapper

class FilterWrapperToken : TypeToken<FilterWrapper>()
