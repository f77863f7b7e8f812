/*
 * Subclassing TypeToken captures SearchType's Type for SearchScreenRoute.navType's JSON parsing.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.SearchType

class SearchTypeTypeToken :
    TypeToken<SearchType>()
