package com.zomato.ui.atomiclib.data

/** An alert: its title, message and its button's text. */
class AlertData(val title: String? = null, val message: String? = null, val buttonText: String? = null)
