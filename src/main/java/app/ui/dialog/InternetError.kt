/*
 * Shows the connection-error screen, whose recover button opens the system Wi-Fi settings.
 */
package app.ui.dialog

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import ui.datepicker.ErrorComponent

@Composable
fun InternetConnectionError() {
    // Read during composition because CompositionLocals can't be accessed inside the click
    // callback; the recover lambda captures this context and uses it to start the settings
    // activity.
    val localContext = LocalContext.current

    ErrorComponent(
        modifier = Modifier,
        errorDrawable = R.drawable.ic_internet_connection_error,
        title = stringResource(R.string.internet_connection_error_title),
        desc = stringResource(R.string.internet_connection_error_desc),
        onRecoverClick = {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            localContext.startActivity(intent)
        }
    )
}
