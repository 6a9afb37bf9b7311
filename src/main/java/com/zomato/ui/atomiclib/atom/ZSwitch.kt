/*
 * A plain Switch subclass that takes only a Context.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.widget.Switch

class ZSwitch(context: Context) : Switch(context)
