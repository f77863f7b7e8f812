package app.groups.optionsmenu

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType

// Token for the actual type class
    class OptionsMenuModeTypeToken : TypeToken<OptionsMenuModeType>()
