/*
 * Supplies spacing for each row by returning the adapter item at that position when the item is
 * itself a SpacingConfiguration.
 */
package com.application.zomato.user.drawer

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class DrawerSpacingProvider(
    val fragment: DrawerFragment
) : SpacingDecoration.SpacingConfigurationProvider {
    /**
     * Items of any other type give null through the safe cast.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        ListUtils2.getSafely(position, fragment.adapter?.items) as? SpacingConfiguration
}
