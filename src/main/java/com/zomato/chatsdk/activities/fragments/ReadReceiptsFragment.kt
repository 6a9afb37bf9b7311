package com.zomato.chatsdk.activities.fragments

import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.TextButtonSheet

/** Who has read the chat's messages; its back button goes back as the system's does. */
class ReadReceiptsFragment : TextButtonSheet(R.string.read_by_support, R.string.back, 28)
