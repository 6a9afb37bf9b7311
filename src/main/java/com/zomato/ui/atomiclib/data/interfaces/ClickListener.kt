package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** The UI kit's click listener, set on the view it listens to. */
interface ClickListener : View.OnClickListener
