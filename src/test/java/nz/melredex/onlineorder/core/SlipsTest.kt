/*
 * Checks the plain-text output of Slips for kitchen tickets, receipts and booking slips, plus its
 * header helpers and time parsing. Every Slips here gets a fixed clock, 06:00 UTC on 24/12/2026,
 * and the Auckland zone, so the printed "now" is 7:00 PM. The private helpers flatten blocks
 * through Slips.plain, so each assertion compares a list of lines.
 */
package nz.melredex.onlineorder.core

import java.math.BigDecimal
import java.time.Instant
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SlipsTest {
    private val tz = TimeZone.getTimeZone("Pacific/Auckland") // +13:00 in December
    private val slips = Slips({ Date.from(Instant.parse("2026-12-24T06:00:00Z")) }, tz)
    /**
     * An empty language gives the English-only kitchen text checked in kitchenLanguages.
     */
    private fun kitchen(p: Map<String, Any?>, language: String = "") = Slips.plain(slips.kitchen(p, null, language))
    private fun receipt(p: Map<String, Any?>) = Slips.plain(slips.receipt(p))
    private fun booking(b: Map<String, Any?>) = Slips.plain(slips.booking(mapOf("booking" to b)))

    // ── jobs ──
    @Test fun kitchenTicket() = assertEquals(listOf("Test Customer", "Time: 24/12/2026 7:00 PM", "Ticket Type: ONLINE",
        "Order No: #TEST", "PICKUP 7:20 pm - PAID", "----", "Noodles", "1 x Pad Thai Chicken", "   * Hot", "----",
        "Starters", "2 x Spring Rolls", "----", "Test print - no peanuts"), kitchen(slips.sample()))

    /**
     * The amounts are line totals, $19.50 plus $13.00, which sum to TOTAL $32.50.
     */
    @Test fun customerReceipt() = assertEquals(listOf("Online Order", "----", "Date: 24/12/2026 | Time: 7:00 PM",
        "Name: Test Customer", "Order No: #TEST", "PICKUP 7:20 pm - PAID", "----", "1 x Pad Thai Chicken | $19.50",
        "   * Hot", "2 x Spring Rolls | $13.00", "----", "TOTAL | $32.50", "PAID", "----", "Thank you"), receipt(slips.sample()))

    @Test fun bookingSlip() = assertEquals(listOf("BOOKING #TEST", "----", "When | Thu 24/12/2026 7:00 PM", "People | 4",
        "Name | Test Customer", "Status | Confirmed", "----", "Notes: Test print", "----", "Printed 24/12/2026 7:00 PM"),
        Slips.plain(slips.booking(slips.sampleBooking())))

    @Test fun samplesFollowNowAndZone() {
        // The sample service time is now plus 20 minutes: 06:00Z becomes 06:20Z, which the headers
        // print as 7:20 pm.
        assertEquals("2026-12-24T06:20:00Z", slips.sample()["service_time"])
        val late = Slips({ Date.from(Instant.parse("2026-12-24T12:00:00Z")) }, tz) // đã sang 25/12 ở NZ
        // The sample date follows the zone, not UTC: 12:00Z is 01:00 at +13:00.
        assertEquals("2026-12-25", P.obj(late.sampleBooking(), "booking")!!["date"])
    }

    /**
     * Size, bold and alignment never show in plain text.
     */
    @Test fun plainText() = assertEquals(listOf("a", "l | r", "----"),
        Slips.plain(listOf(Block.Text("a", 1, false, Align.LEFT), Block.Columns("l", "r", 1, true), Block.Rule)))

    @Test fun header() {
        // booking_number wins over order_id, and either one gets a # prefix.
        assertEquals("#TEST", slips.number(mapOf("booking_number" to "TEST", "order_id" to 7)))
        assertEquals("#7", slips.number(mapOf("order_id" to 7)))
        assertEquals("7:20 pm", slips.time("2026-12-24T06:20:00Z"))
        assertEquals("", slips.time("soon"))
        // A table makes the order dine-in even without a service field, and a missing
        // payment_status counts as NOT PAID.
        assertEquals("DINE IN - NOT PAID", slips.info(mapOf("table" to "5", "service_time" to "2026-12-24T06:20:00Z")))
        assertEquals("DINE IN - PAID", slips.info(mapOf("service" to "dinein", "payment_status" to "paid")))
        // The service name matches regardless of case, and a time with no zone is read as local
        // time.
        assertEquals("DELIVERY 7:20 pm - NOT PAID", slips.info(mapOf("service" to "Delivery", "service_time" to "2026-12-24 19:20")))
        assertEquals("PICKUP - NOT PAID", slips.info(emptyMap()))
        // Source: and Table: lines are dropped, the Note: prefix is removed, blank lines are
        // skipped and the rest are joined with spaces, across both CRLF and LF breaks.
        assertEquals("no peanuts extra napkins",
            slips.customerNote(mapOf("notes" to "Source: website\r\nNote: no peanuts\nTable: 5\n\nextra napkins")))
    }

    @Test fun parseTime() {
        val at = Date.from(Instant.parse("2026-12-24T06:20:00Z"))
        // All six strings name 06:20Z, whether given with an offset, with fractional seconds,
        // without seconds, or as a zone-less local time (19:20 at +13:00).
        for (s in listOf("2026-12-24T19:20:00+13:00", "2026-12-24 01:20:00-0500", "2026-12-24T06:20:00.123Z",
                "2026-12-24T06:20Z", "2026-12-24 19:20:00", "2026-12-24T19:20")) assertEquals(s, at, slips.parseTime(s))
        // A bare date is local midnight, which is 11:00Z on the previous day.
        assertEquals(Date.from(Instant.parse("2026-12-23T11:00:00Z")), slips.parseTime("2026-12-24"))
        // Blank text, plain words, trailing junk and an invalid month or day all return null, with
        // no exception thrown.
        for (s in listOf("", "  ", "soon", "2026-12-24T19:20:00+13:00x", "2026-13-40 10:00")) assertNull(s, slips.parseTime(s))
    }

    // ── kitchen rules ──
    @Test fun kitchenTableHeadingDeliveryAndGroups() {
        val out = kitchen(mapOf("table_name" to "5", "customer" to "Bob", "source" to "pos", "lines" to listOf(
            mapOf("name" to "Tom Yum", "category_name" to "Soups", "quantity" to "1.5"),
            mapOf("name" to "Rice", "quantity" to 1),
            mapOf("name" to "Green Curry", "category_name" to "Curries", "quantity" to 2))))
        // Indexes 1 and 3 are filtered out. The table heading replaces the customer name, lines
        // with no category come first, Curries prints before Soups, and 1.5 has no extra zeros.
        assertEquals(listOf("Table 5", "Ticket Type: DEVICE", "DINE IN - NOT PAID", "----", "1 x Rice", "----", "Curries",
            "2 x Green Curry", "----", "Soups", "1.5 x Tom Yum", "----"), out.filterIndexed { i, _ -> i != 1 && i != 3 })
        val delivery = kitchen(mapOf("customer" to "Bob", "service" to "delivery", "address" to "1 Queen St"))
        assertEquals("1 Queen St", delivery[5])
    }

    /**
     * Options and kitchen_options_th pair up by index. A blank Thai entry falls back to the
     * English option, Collection: entries are dropped and the (+$2.00) suffix is cut.
     */
    private val thai = mapOf("lines" to listOf(
        mapOf("name" to "Green Curry", "name_th" to "แกงเขียว", "category_name" to "Curries", "category_th" to "แกง",
            "quantity" to 1, "options" to listOf("Extra egg (+$2.00)", "Collection: 6pm", "Mild"),
            "kitchen_options_th" to listOf("ไข่", "", ""), "comment" to "No onion\nCollection: 6pm"),
        mapOf("name" to "Pad Thai", "kitchen_name" to "ผัดไทย", "category_name" to "Curries", "quantity" to 1)))

    @Test fun kitchenLanguages() {
        // drop(6) skips the header lines. kitchen_name is used even in English mode.
        assertEquals(listOf("Curries", "1 x Green Curry", "   * Extra egg", "   * Mild", "   * No onion", "1 x ผัดไทย", "----"),
            kitchen(thai).drop(6))
        assertEquals(listOf("แกง", "1 x แกงเขียว", "   * ไข่", "   * Mild", "   * No onion", "1 x ผัดไทย", "----"),
            kitchen(thai, "th").drop(6))
        // In both mode the category and the option join with a slash, and the Thai name goes on
        // its own indented line.
        assertEquals(listOf("Curries / แกง", "1 x Green Curry", "      แกงเขียว", "   * Extra egg / ไข่", "   * Mild",
            "   * No onion", "1 x Pad Thai", "      ผัดไทย", "----"), kitchen(thai, "both").drop(6))
    }

    // ── receipt rules ──
    @Test fun receiptTotalsAndAmountDue() {
        val out = receipt(mapOf("payment_status" to "unpaid", "total_cents" to 3550, "amount_due_cents" to "1250",
            "lines" to listOf(mapOf("name" to "Rice", "quantity" to 3, "price" to "2.5", "options" to listOf("", "Collection: 6pm", "Large"))),
            "totals" to listOf(mapOf("code" to "sub_total", "title" to "Subtotal", "value" to 30),
                mapOf("code" to "TOTAL", "title" to "Total", "value" to 35.5), mapOf("code" to "order_total", "value" to 35.5),
                mapOf("code" to "discount", "title" to "Discount", "value" to "0.00"),
                mapOf("code" to "delivery", "title" to "Delivery", "value" to BigDecimal("5.5")))))
        // The zero discount and the untitled order_total row are left out. 3 × 2.5 gives $7.50,
        // and amount_due_cents 1250 prints as $12.50.
        assertEquals(listOf("3 x Rice | $7.50", "   * Large", "----", "Subtotal | $30.00", "Delivery | $5.50",
            "TOTAL | $35.50", "AMOUNT DUE $12.50"), out.subList(5, 12))
    }

    // ── booking rules ──
    @Test fun bookingUnparsedWhenAndOptionalRows() = assertEquals(listOf("BOOKING #9", "----", "When | 2026-12-25 7pm",
        "People | 2", "Name | Ann", "Phone | 021", "Table | T4", "----", "Printed 24/12/2026 7:00 PM"),
        booking(mapOf("id" to 9, "date" to "2026-12-25", "time" to "7pm", "guests" to 2, "name" to "Ann", "phone" to "021", "table" to "T4")))
}
