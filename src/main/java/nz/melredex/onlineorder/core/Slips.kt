package nz.melredex.onlineorder.core

import java.math.BigDecimal
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builder slip thuần. [now] & [tz] inject được. Mọi hàm trả List<Block>.
 */
class Slips(private val now: () -> Date = { Date() }, private val tz: TimeZone = TimeZone.getDefault()) {

    // --- helpers ---
    private fun fmt(pattern: String, d: Date): String {
        val f = SimpleDateFormat(pattern, Locale.US); f.timeZone = tz
        return f.format(d)
    }
    private fun t(text: String?, size: Int, bold: Boolean = false, align: Align = Align.LEFT) =
        Block.Text(text ?: "", size, bold, align)
    private fun pair(l: String, r: String, size: Int, bold: Boolean = false) =
        Block.Columns(l, r, size, bold)

    /** Ưu tiên booking_number, fallback order_id. */
    fun number(p: Map<String, Any?>): String {
        val bn = P.s(p, "booking_number"); return "#" + (if (bn != "") bn else P.s(p, "order_id"))
    }
    private fun source(p: Map<String, Any?>): String = when (P.s(p, "source").lowercase()) {
        "kiosk" -> "KIOSK"; "pos" -> "DEVICE"; "table" -> ""; else -> "ONLINE"
    }

    /** ISO → giờ địa phương theo [tz]. */
    fun time(iso: String): String {
        val d = parseTime(iso) ?: return ""
        return fmt("h:mm a", d).lowercase()
    }

    fun parseTime(raw: String): Date? {
        val s0 = raw.trim(); if (s0.isEmpty()) return null
        val s = s0.replace(Regex("(\\d{2}:\\d{2}:\\d{2})\\.\\d+"), "\$1")
        val hasOffset = Regex("(Z|[+-]\\d{2}:?\\d{2})$").containsMatchIn(s)
        val patterns = if (hasOffset)
            listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ssXX",
                "yyyy-MM-dd HH:mm:ssXX")
        else listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd")
        for (pat in patterns) {
            val f = SimpleDateFormat(pat, Locale.US); f.timeZone = tz; f.isLenient = false
            val pos = ParsePosition(0)
            val d = try { f.parse(s, pos) } catch (e: Exception) { null }
            if (d != null && pos.index == s.length) return d
        }
        return null
    }

    fun info(p: Map<String, Any?>): String {
        val svc = P.s(p, "service").lowercase()
        val type = when {
            tableOf(p) != "" || svc == "dinein" || svc == "table" -> "DINE IN"
            svc == "delivery" -> "DELIVERY"
            else -> "PICKUP"
        }
        val time = if (type == "DINE IN") "" else time(P.s(p, "service_time"))
        return type + (if (time != "") " $time" else "") + " - " + (if (P.s(p, "payment_status") == "paid") "PAID" else "NOT PAID")
    }
    private fun tableOf(p: Map<String, Any?>): String =
        P.s(p, if (P.s(p, "table_name") != "") "table_name" else "table")

    private fun lang(en: String, th: String, lang: String, join: String): String {
        if (th.isBlank() || th == en) return en
        return if (lang == "th") th else if (lang == "both") en + join + th else en
    }

    fun customerNote(p: Map<String, Any?>): String =
        P.s(p, "notes").replace("\r", "").split('\n')
            .map { it.trim() }.filter { it.isNotEmpty() && !WEBSITE_LINE.containsMatchIn(it) }
            .joinToString(" ") { it.replace(NOTE_PREFIX, "") }

    // ── Bàn ──
    fun booking(p: Map<String, Any?>): List<Block> {
        val b = P.obj(p, "booking") ?: emptyMap()
        val out = ArrayList<Block>()
        out.add(t("BOOKING #" + P.s(b, "id"), 22, true, Align.CENTER))
        out.add(Block.Rule)
        val whenStr = P.s(b, "date") + " " + P.s(b, "time")
        val dt = run {
            val f = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US); f.timeZone = tz; f.isLenient = false
            val pos = ParsePosition(0); val d = try { f.parse(whenStr, pos) } catch (e: Exception) { null }
            if (d != null && pos.index == whenStr.length) fmt("EEE dd/MM/yyyy h:mm a", d) else whenStr
        }
        out.add(pair("When", dt, 15, true))
        out.add(pair("People", P.s(b, "guests"), 15, true))
        out.add(pair("Name", P.s(b, "name"), 14))
        if (P.s(b, "phone") != "") out.add(pair("Phone", P.s(b, "phone"), 14))
        if (P.s(b, "table") != "") out.add(pair("Table", P.s(b, "table"), 14))
        if (P.s(b, "status") != "") out.add(pair("Status", P.s(b, "status"), 14))
        if (P.s(b, "notes") != "") { out.add(Block.Rule); out.add(t("Notes: " + P.s(b, "notes"), 14)) }
        out.add(Block.Rule)
        out.add(t("Printed " + fmt("dd/MM/yyyy h:mm a", now()), 11, false, Align.CENTER))
        return out
    }

    // ── Bếp ──
    fun kitchen(p: Map<String, Any?>, lines: List<Map<String, Any?>>? = null, language: String = ""): List<Block> {
        val out = ArrayList<Block>()
        val table = tableOf(p)
        out.add(t(if (table != "") "Table $table" else P.s(p, "customer"), 26, true))
        out.add(t("Time: " + fmt("dd/MM/yyyy h:mm a", now()), 11))
        out.add(t("Ticket Type: " + source(p), 15, true))
        out.add(t("Order No: " + number(p), 13))
        out.add(t(info(p), 16, true))
        if (P.s(p, "service").lowercase() == "delivery" && P.s(p, "address") != "") out.add(t(P.s(p, "address"), 13))
        out.add(Block.Rule)
        val src = lines ?: P.l(p, "lines")
        val groups = LinkedHashMap<String, MutableList<Map<String, Any?>>>()
        for (l in src) groups.getOrPut(P.s(l, "category_name")) { ArrayList() }.add(l)
        for ((key, items) in groups.entries.sortedBy { it.key }) {
            if (key != "") out.add(t(lang(key, P.s(items.first(), "category_th"), language, " / "), 13, true))
            for (l in items) {
                val kName = if (P.s(l, "kitchen_name") != "") P.s(l, "kitchen_name") else P.s(l, "name")
                val qty = P.qty(P.n(l, "quantity")) + " x "
                val thName = P.s(l, "name_th")
                if (language == "both") {
                    val hasThaiScript = kName.any { it.code in 0x0E00..0x0E7F }
                    val enName = if (hasThaiScript) P.s(l, "name").ifBlank { kName } else kName
                    // Tên Thái trống: dùng kName nếu nó đã là chữ Thái, ngược lại bỏ dòng phụ
                    val txName = thName.ifBlank { if (hasThaiScript) kName else "" }
                    out.add(t(qty + enName, 16, true))
                    if (txName != "" && txName != enName) out.add(t("      " + txName, 16, true))
                } else {
                    out.add(t(qty + lang(kName, thName, language, ""), 16, true))
                }
                val enOptions = P.raw(l, "kitchen_options").ifEmpty { P.raw(l, "options") }
                val thOptions = P.raw(l, "kitchen_options_th")
                for (i in enOptions.indices) {
                    val en = enOptions[i].trim(); if (en == "" || en.startsWith("Collection:", true)) continue
                    val th = if (i < thOptions.size) thOptions[i].trim() else ""
                    out.add(t("   * " + lang(en.replace(PRICE_SUFFIX, ""), th, language, " / "), 14))
                }
                val cleanCmt = P.s(l, "comment").replace("\r", "").split('\n')
                    .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("Collection:", true) }.joinToString(" ")
                if (cleanCmt != "") out.add(t("   * " + cleanCmt, 14))
            }
            out.add(Block.Rule)
        }
        val note = customerNote(p); if (note != "") out.add(t(note, 16, true))
        return out
    }

    // ── Khách ──
    fun receipt(p: Map<String, Any?>, language: String = ""): List<Block> {
        val out = ArrayList<Block>()
        if (P.s(p, "restaurant") != "") out.add(t(P.s(p, "restaurant"), 18, true, Align.CENTER))
        if (P.s(p, "restaurant_address") != "") out.add(t(P.s(p, "restaurant_address"), 11, false, Align.CENTER))
        if (P.s(p, "restaurant_phone") != "") out.add(t("" + P.s(p, "restaurant_phone"), 11, false, Align.CENTER))
        out.add(Block.Rule)
        val n = now()
        out.add(pair("Date: " + fmt("dd/MM/yyyy", n), "Time: " + fmt("h:mm a", n), 11))
        if (P.s(p, "customer") != "") out.add(t("Name: " + P.s(p, "customer"), 13))
        if (P.s(p, "phone") != "") out.add(t("Phone: " + P.s(p, "phone"), 13))
        if (P.s(p, "service").lowercase() == "delivery" && P.s(p, "address") != "") out.add(t("Address: " + P.s(p, "address"), 13))
        out.add(t("Order No: " + number(p), 13))
        out.add(t(info(p), 15, true))
        out.add(Block.Rule)
        for (l in P.l(p, "lines")) {
            val qty = P.n(l, "quantity")
            val name = P.qty(qty) + " x " + lang(P.s(l, "name"), P.s(l, "name_th"), language, " / ")
            val lineTotal = P.n(l, "price").multiply(qty)
            out.add(pair(name, "$" + P.money(lineTotal), 13))
            for (o in P.strings(l, "options")) {
                if (o.startsWith("Collection:", true)) continue
                out.add(t("   * " + o, 12))
            }
        }
        out.add(Block.Rule)
        for (t in P.l(p, "totals")) {
            val code = P.s(t, "code").lowercase()
            if (code == "total" || code == "order_total") continue
            if (P.n(t, "value").signum() == 0) continue
            out.add(pair(P.s(t, "title"), "$" + P.money(P.n(t, "value")), 12))
        }
        val total = P.n(p, "total_cents").divide(BigDecimal(100))
        out.add(pair("TOTAL", "$" + P.money(total), 18, true))
        val status = if (P.s(p, "payment_status") == "paid") "PAID" else "AMOUNT DUE $" + P.money(P.n(p, "amount_due_cents").divide(BigDecimal(100)))
        out.add(t(status, 14, true))
        out.add(Block.Rule)
        out.add(t("Thank you", 13, false, Align.CENTER))
        return out
    }

    // ── Mẫu kiểm tra (không gọi server) ──
    fun sample(): Map<String, Any?> {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(Date(now().time + 20 * 60_000))
        return linkedMapOf(
            "booking_number" to "TEST", "source" to "online", "service" to "pickup", "payment_status" to "paid",
            "service_time" to iso, "customer" to "Test Customer", "phone" to "", "restaurant" to "Online Order",
            "total_cents" to BigDecimal(3250), "amount_due_cents" to BigDecimal.ZERO,
            "notes" to "Test print - no peanuts",
            "lines" to arrayListOf(
                linkedMapOf("name" to "Pad Thai Chicken", "quantity" to BigDecimal.ONE, "price" to BigDecimal("19.5"),
                    "category_name" to "Noodles", "category_th" to "", "name_th" to "", "options" to arrayListOf("Hot"), "kitchen_options_th" to arrayListOf("")),
                linkedMapOf("name" to "Spring Rolls", "quantity" to BigDecimal(2), "price" to BigDecimal("6.5"),
                    "category_name" to "Starters", "category_th" to "", "name_th" to ""),
            ),
        )
    }

    fun sampleBooking(): Map<String, Any?> {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = tz }.format(now())
        return linkedMapOf(
            "booking" to linkedMapOf(
                "id" to "TEST", "name" to "Test Customer", "phone" to "", "date" to today,
                "time" to "19:00", "guests" to BigDecimal(4), "status" to "Confirmed", "notes" to "Test print",
            ),
        )
    }

    companion object {
        private val WEBSITE_LINE = Regex(
            "^(Note:\\s*)?(Source|Sales Department|Price channel|Table|Booking Number|Ordered by staff\\b[^:]*|Delivery address|Collection group\\b[^:]*|Collection)\\s*:",
            RegexOption.IGNORE_CASE)
        private val PRICE_SUFFIX = Regex("\\s*\\([+-]?\\$[\\d.,]+\\)$")
        private val NOTE_PREFIX = Regex("^Note:\\s*", RegexOption.IGNORE_CASE)

        /** Dạng text thuần của từng block. */
        fun plain(blocks: List<Block>): List<String> = blocks.map {
            when (it) {
                is Block.Text -> it.text
                is Block.Columns -> it.left + " | " + it.right
                Block.Rule -> "----"
            }
        }
    }
}
