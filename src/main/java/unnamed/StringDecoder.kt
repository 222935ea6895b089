/*
 * Both functions ignore key and read the bytes as UTF-8 text.
 */
package unnamed

/**
 * 隐藏字符串：原样返回其字节，不做解码
 */
object StringDecoder {

    fun decode(data: ByteArray, key: Int): String = String(data)

    fun decrypt(data: ByteArray, key: Int): String = String(data)
}
