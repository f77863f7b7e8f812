/*
 * Keeps the generic list type so Gson can build ArrayList<OptionsModel> from JSON.
 */
package options.picker

import ge.tnet.superapp.core.ui.models.OptionsModel
import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class OptionsListToken : TypeToken<ArrayList<OptionsModel>>()
