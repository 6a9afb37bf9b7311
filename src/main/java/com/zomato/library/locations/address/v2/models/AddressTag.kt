/*
 * A serializable address tag; as a data class, it is compared by its title.
 */
package com.zomato.library.locations.address.v2.models

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AddressTag(val title: TextData?) : Serializable
