/*
 * Formats a byte count as a readable size in 1024-based units, picking the largest unit the count
 * reaches and printing two decimals.
 */
package com.nordatra.utility.connection

object BytesConverter {

    private const val KILO = 1024L
    private const val MEGA = KILO * KILO
    private const val GIGA = MEGA * KILO
    private const val TERA = GIGA * KILO

    fun convert(bytes: Long): String {
        val k = 1.0 * bytes / KILO
        val m = k / KILO
        val g = m / KILO
        val t = g / KILO

        // Example: 1536 bytes falls in KILO..<MEGA, so k is 1.5 and the result is "1.50 kB";
        // negative counts take the first branch.
        return when {
            bytes < KILO -> "$bytes b"
            bytes in KILO..<MEGA -> "${"%.2f".format(k)} kB"
            bytes in MEGA..<GIGA -> "${"%.2f".format(m)} mB"
            bytes in GIGA..<TERA -> "${"%.2f".format(g)} gB"
            else -> "${"%.2f".format(t)} tB"
        }
    }
}
