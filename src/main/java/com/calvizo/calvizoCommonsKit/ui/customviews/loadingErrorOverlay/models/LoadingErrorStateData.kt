package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import android.view.View

/** A loading error overlay's state: what its retry does. */
class LoadingErrorStateData(val clickListener: View.OnClickListener?)
