package icons.filled

import androidx.compose.ui.graphics.vector.ImageVector

/** Cache for a lazily built icon vector. */
object ImageVectorCache {
    /**
     * Stays null until a caller builds the vector and stores it here.
     */
    var icon: ImageVector? = null
}
