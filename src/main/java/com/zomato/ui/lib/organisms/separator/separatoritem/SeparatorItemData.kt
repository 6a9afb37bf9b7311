package com.zomato.ui.lib.organisms.separator.separatoritem

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list's separator row. */
class SeparatorItemData : UniversalRvData
