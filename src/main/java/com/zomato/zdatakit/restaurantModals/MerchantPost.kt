package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A post a merchant published. */
class MerchantPost : Serializable
