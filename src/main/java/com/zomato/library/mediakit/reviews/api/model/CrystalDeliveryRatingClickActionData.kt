/*
 * Serializable click payload carrying only a tab id, which may be null.
 */
package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

class CrystalDeliveryRatingClickActionData(val tabId: String?) : Serializable
