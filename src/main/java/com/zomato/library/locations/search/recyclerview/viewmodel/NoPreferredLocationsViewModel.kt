/*
 * Text row view model that keeps the default subtitle behaviour, showing it when present.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View

class NoPreferredLocationsViewModel(view: View) : TextRowViewModel(view)
