/*
 * Declares SearchBarConfig, an empty class with no members or state.
 */
package com.zomato.library.locations.address.v2.models

class SearchBarConfig
