package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.widget.Switch

/** The kit's switch. */
class ZSwitch(context: Context) : Switch(context)
