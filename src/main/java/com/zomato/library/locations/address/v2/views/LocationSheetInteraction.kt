/*
 * Declares an empty interface with no methods and no state.
 */
package com.zomato.library.locations.address.v2.views

interface LocationSheetInteraction
