/*
 * Text row view model for the see-more row, with the subtitle shown when present.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View

class SeeMoreViewModel(view: View) : TextRowViewModel(view)
