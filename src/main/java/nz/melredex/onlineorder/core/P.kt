package nz.melredex.onlineorder.core

import java.math.BigDecimal
import java.math.RoundingMode

/** Đọc payload đơn hàng (Map từ JSON: chuỗi, số, map lồng, list). */
object P {
    private fun text(v: Any?): String = when (v) {
        null -> ""; is BigDecimal -> v.toPlainString(); else -> v.toString()
    }
    fun s(m: Map<String, Any?>, key: String): String = text(m[key])

    @Suppress("UNCHECKED_CAST")
    fun obj(m: Map<String, Any?>, key: String): Map<String, Any?>? = m[key] as? Map<String, Any?>

    @Suppress("UNCHECKED_CAST")
    fun l(m: Map<String, Any?>, key: String): List<Map<String, Any?>> =
        (m[key] as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { it as Map<String, Any?> } ?: emptyList()

    fun n(m: Map<String, Any?>, key: String): BigDecimal = when (val v = m[key]) {
        is BigDecimal -> v
        is Number, is String -> v.toString().trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
        else -> BigDecimal.ZERO
    }

    /** Số lượng không có số 0 thừa: "2", "1.5". */
    fun qty(q: BigDecimal): String = q.stripTrailingZeros().toPlainString()

    /** Từng phần tử dạng text, giữ cả ô trống (ghép theo chỉ số). */
    fun raw(m: Map<String, Any?>, key: String): List<String> = (m[key] as? List<*>)?.map { text(it) } ?: emptyList()

    fun strings(m: Map<String, Any?>, key: String): List<String> = raw(m, key).filter { it.isNotBlank() }

    fun money(v: BigDecimal): String = v.setScale(2, RoundingMode.HALF_UP).toPlainString()
}
