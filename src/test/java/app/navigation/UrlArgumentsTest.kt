package app.navigation

import android.net.Uri
import androidx.navigation.NavDeepLink
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlArgumentsTest {

    // Routes put several arguments in one query part, so a value holding ',' or '=' must not split it.
    @Test
    fun valueWithSeparatorsComesBackWholeFromACommaSeparatedRoute() {
        val title = "Tea, coffee = 2 cups & more/ტ"
        val link = NavDeepLink("android-app://androidx.navigation/InfoScreen?title={title},id={id}")
        val route = "android-app://androidx.navigation/InfoScreen?title=${title.encodeUrlArgument()},id=${"7".encodeUrlArgument()}"

        val args = link.getMatchingArguments(Uri.parse(route), emptyMap())!!

        assertEquals(title, args.getString("title")!!.decodeUrlArgument())
        assertEquals("7", args.getString("id")!!.decodeUrlArgument())
    }
}
