package com.zomato.library.mediakit.reviews.api.model

import java.io.Serializable

/** Rates the delivery of the order in tab [tabId]. */
class CrystalDeliveryRatingClickActionData(val tabId: String?) : Serializable
