/*
 * Refund info sheet: a TextButtonSheet given 0, the got-it label and 3.
 */
package com.application.zomato.red.screens.cancelmembership

import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.TextButtonSheet

class BottomSheetGoldRefundInfo : TextButtonSheet(0, R.string.got_it_button, 3)
