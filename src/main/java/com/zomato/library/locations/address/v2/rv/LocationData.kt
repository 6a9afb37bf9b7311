/*
 * Marks address list items as RecyclerItem entries without adding any members.
 */
package com.zomato.library.locations.address.v2.rv

import com.zomato.android.zcommons.recyclerview.RecyclerItem

interface LocationData : RecyclerItem
