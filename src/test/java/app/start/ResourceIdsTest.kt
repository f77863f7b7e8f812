package app.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The code names some drawables by number (the retry states' error icon, the cards' empty state). */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun drawablesNamedByNumberKeepTheirIds() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals("drawable/error_icon", resources.getResourceName(2131230861).substringAfter(':'))
        assertEquals("drawable/illustration_empty_state", resources.getResourceName(2131230848).substringAfter(':'))
    }
}
