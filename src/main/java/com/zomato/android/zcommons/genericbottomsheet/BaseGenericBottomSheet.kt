package com.zomato.android.zcommons.genericbottomsheet

import androidx.fragment.app.DialogFragment

abstract class BaseGenericBottomSheet : DialogFragment()
