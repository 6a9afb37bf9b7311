package payments.zomato.paymentkit.paymentszomato.utils

object PaymentUtils {
    /** The number [value] holds; 0 when it holds none. */
    @JvmStatic
    fun parseToFloat(value: String?): Float = value?.toFloatOrNull() ?: 0f
}
