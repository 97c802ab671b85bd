package nz.melredex.onlineorder.core

/** Một khối của slip in: dòng chữ, hai cột trái/phải, hoặc đường kẻ. */
sealed class Block {
    data class Text(val text: String, val size: Int, val bold: Boolean, val align: Align) : Block()
    data class Columns(val left: String, val right: String, val size: Int, val bold: Boolean) : Block()
    object Rule : Block()
}

enum class Align { LEFT, CENTER }
