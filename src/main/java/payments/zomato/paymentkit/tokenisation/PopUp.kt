package payments.zomato.paymentkit.tokenisation

/** A popup the payments API asks to show. */
class PopUp(val title: String?, val message: String?, val positiveButton: String?, val negativeButton: String?)
