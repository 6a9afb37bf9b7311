/*
 * A title and message for no-CVV details, each possibly null.
 */
package payments.zomato.paymentkit.models

class NoCvvDetailsData(val title: String?, val message: String?)
