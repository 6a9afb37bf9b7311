/*
 * Base for tables stored as a key-value map, which JumboHelper.toEventPayload reads.
 */
package com.library.zomato.jumbo2.tables

open class JumboTable(@JvmField val values: Map<String, Any?>)
