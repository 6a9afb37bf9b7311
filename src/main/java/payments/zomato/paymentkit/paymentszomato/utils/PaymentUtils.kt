/*
 * Parses text as a Float: "12.5" gives 12.5f, while null or "abc" gives 0f.
 */
package payments.zomato.paymentkit.paymentszomato.utils

object PaymentUtils {
    @JvmStatic
    fun parseToFloat(value: String?): Float = value?.toFloatOrNull() ?: 0f
}
