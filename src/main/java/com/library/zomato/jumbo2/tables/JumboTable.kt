package com.library.zomato.jumbo2.tables

/** A row of a tracking table: its column values by name. */
open class JumboTable(@JvmField val values: Map<String, Any?>)
