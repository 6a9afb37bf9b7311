/*
 * Title and message text for a custom alert; either may be null.
 */
package com.zomato.android.zcommons.popups

import com.zomato.ui.atomiclib.data.text.TextData

class CustomAlertPopupData(val title: TextData? = null, val message: TextData? = null)
