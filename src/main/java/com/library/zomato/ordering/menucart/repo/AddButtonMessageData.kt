package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.data.button.ButtonData

/** What a dish's add button says: its [message], with the icons of [buttonData] around it when there is one. */
class AddButtonMessageData(val message: String? = null, val buttonData: ButtonData? = null)
