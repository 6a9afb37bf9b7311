package com.zomato.library.locations.address.v2.rv

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/** A row of the location lists that LocationItemDecoration spaces by its type (1 location, 2 address, 3 error). */
interface LocationData : RecyclerItem
