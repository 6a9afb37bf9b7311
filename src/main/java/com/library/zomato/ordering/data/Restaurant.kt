/*
 * Serializable holder of an optional name and an optional thumbnail image reference.
 */
package com.library.zomato.ordering.data

import java.io.Serializable

class Restaurant(val name: String? = null, val thumbimage: String? = null) : Serializable
