package com.zomato.ui.lib.data.map

/** What a map shows. */
class MapData
