/*
 * Declares MapData as an empty class that holds nothing.
 */
package com.zomato.ui.lib.data.map

class MapData
