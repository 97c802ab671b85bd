package nz.melredex.onlineorder

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import nz.melredex.onlineorder.core.Slips

/** Màn hình chính: in thử (không gọi server) bếp, khách và bàn dạng text thuần. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val slips = Slips(); val sample = slips.sample()
        val text = listOf(slips.kitchen(sample), slips.receipt(sample), slips.booking(slips.sampleBooking()))
            .joinToString("\n\n") { Slips.plain(it).joinToString("\n") }
        setContentView(ScrollView(this).apply { addView(TextView(this@MainActivity).also { it.text = text }) })
    }
}
