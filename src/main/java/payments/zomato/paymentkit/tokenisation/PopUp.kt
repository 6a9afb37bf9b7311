/*
 * A popup's title, message and two button labels, all nullable.
 */
package payments.zomato.paymentkit.tokenisation

class PopUp(val title: String?, val message: String?, val positiveButton: String?, val negativeButton: String?)
