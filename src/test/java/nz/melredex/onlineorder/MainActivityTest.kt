/*
 * Starts MainActivity under Robolectric, checks that the package's launch intent resolves to it,
 * and looks in the text it shows for one line from each of the three slips.
 */
package nz.melredex.onlineorder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun startsFromManifestAndShowsTheThreeSlips() {
        val a = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(MainActivity::class.java.name,
            a.packageManager.getLaunchIntentForPackage("nz.melredex.onlineorder")!!.component!!.className)
        val text = Start.shownText(a)
        // Each expected line is also the failure message, so a failing run names the missing line.
        for (line in listOf("1 x Pad Thai Chicken", "TOTAL | $32.50", "BOOKING #TEST"))
            assertTrue(line, text.contains(line))
    }
}
