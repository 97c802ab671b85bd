package nz.melredex.onlineorder

import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Khởi động app dưới Robolectric (thay thiết bị Android) và in text của MainActivity ra stdout. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test fun run() = println(shownText(Robolectric.setupActivity(MainActivity::class.java)))

    companion object {
        fun shownText(a: MainActivity): String {
            val scroll = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView
            return (scroll.getChildAt(0) as TextView).text.toString()
        }
    }
}
