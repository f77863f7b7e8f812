package templateslist

import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import com.google.gson.reflect.TypeToken

/**
 * Type token for [TemplatesListModeType], used when deserializing it with Gson.
 */
internal class ModeTypeTypeToken : TypeToken<TemplatesListModeType>()
