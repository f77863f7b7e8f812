/*
 * Captures the InfoDialogType type so Gson can deserialize it from route JSON.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType

class InfoDialogTypeToken : TypeToken<InfoDialogType>()
