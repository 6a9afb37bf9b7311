/*
 * A TextButtonSheet given the read-by-support text and a back label.
 */
package com.zomato.chatsdk.activities.fragments

import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.TextButtonSheet

class ReadReceiptsFragment : TextButtonSheet(R.string.read_by_support, R.string.back, 28)
