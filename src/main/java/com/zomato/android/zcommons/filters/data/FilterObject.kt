package com.zomato.android.zcommons.filters.data

class FilterObject {
    class FilterItem
}
