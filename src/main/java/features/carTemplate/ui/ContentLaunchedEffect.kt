package features.carTemplate.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears the focus whenever the content is tapped.
fun contentLaunchedEffect(focusManager: FocusManager): suspend PointerInputScope.() -> Unit = {

    detectTapGestures(onTap = OffsetChangedLambda(focusManager))

}
