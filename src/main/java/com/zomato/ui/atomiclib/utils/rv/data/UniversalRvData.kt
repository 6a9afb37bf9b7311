package com.zomato.ui.atomiclib.utils.rv.data

/** An item of a UniversalAdapter's list. */
interface UniversalRvData
