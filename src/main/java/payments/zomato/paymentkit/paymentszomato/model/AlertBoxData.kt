/*
 * Alert texts and dismissibility, Serializable so a Bundle can hold it.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

class AlertBoxData(val title: String?, val message: String?, val positiveButton: String?, val negativeButton: String?, val isDismissible: Boolean) : Serializable
