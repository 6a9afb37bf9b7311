package com.zomato.ui.atomiclib.data

class SearchBarData
