/*
 * Serializable banner data; every field is an optional string, so Java also gets a no-argument
 * constructor.
 */
package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

class FakeReviewsHeaderBanner @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val backgroundColor: String? = null,
    val titleColor: String? = null,
    val subtitleColor: String? = null
) : Serializable
