package options.picker

import ge.tnet.superapp.core.ui.models.OptionsModel
import java.util.ArrayList
import oi.a_2

/**
 * Gives the ArrayList<OptionsModel> type used when parsing the options route value.
 */
class OptionsListToken : a_2<ArrayList<OptionsModel>>()
