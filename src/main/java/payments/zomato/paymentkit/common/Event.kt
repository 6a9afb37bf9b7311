package payments.zomato.paymentkit.common

/** The payment kit's one-time event: the app's [com.zomato.commons.common.Event]. */
typealias Event<T> = com.zomato.commons.common.Event<T>
