package payments.zomato.paymentkit.models

/** Why a saved card pays without its CVV. */
class NoCvvDetailsData(val title: String?, val message: String?)
