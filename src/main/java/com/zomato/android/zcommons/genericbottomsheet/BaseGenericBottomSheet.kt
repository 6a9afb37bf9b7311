package com.zomato.android.zcommons.genericbottomsheet

import androidx.fragment.app.DialogFragment

/** A bottom sheet built from server data. */
abstract class BaseGenericBottomSheet : DialogFragment()
