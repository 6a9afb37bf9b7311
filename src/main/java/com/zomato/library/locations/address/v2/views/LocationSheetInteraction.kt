package com.zomato.library.locations.address.v2.views

/** Callbacks of the location sheet. */
interface LocationSheetInteraction
