package com.zomato.ui.atomiclib.utils.rv.data

class HorizontalRvData(val items: List<String>) : UniversalRvData
