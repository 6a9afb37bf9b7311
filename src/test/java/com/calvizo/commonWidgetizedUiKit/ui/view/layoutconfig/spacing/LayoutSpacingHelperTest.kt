package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing

import android.view.View
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.StickyWidgetSpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutSpacingHelperTest {
    private val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
    private val adapter = UniversalAdapter { parent, _ -> View(parent.context) }

    private fun px(dp: Int) = Math.round(dp * density)

    @Test
    fun readsSpacingPerPositionFromTheLayoutDetails() {
        val details = listOf(CwLayoutDetails(offset = 8, top = 4, bottom = 0), null, CwLayoutDetails(top = 2))
        val helper = LayoutSpacingHelper(adapter) { details }

        assertEquals(listOf(px(8), px(4), 0), listOf(helper.getOffset(0), helper.getTop(0), helper.getBottom(0)))
        assertTrue(helper.hasOffset(0) && helper.hasTop(0) && helper.hasBottom(0))
        assertFalse(helper.hasOffset(1) || helper.hasTop(1) || helper.hasBottom(1))
        assertNull(helper.getTop(1))
        assertEquals(px(2), helper.getTop(2))
        assertFalse(helper.hasOffset(2) || helper.hasBottom(2))

        val noList = LayoutSpacingHelper(adapter) { null }
        assertFalse(noList.hasTop(0))
        assertNull(noList.getOffset(0))
    }

    @Test
    fun stickyConfigurationUsesTheOffsetOnBothSidesAndZeroForMissingValues() {
        val config = StickyWidgetSpacingConfiguration(CwBaseSnippetModel(CwLayoutDetails(offset = 12, bottom = 6)))
        assertEquals(listOf(px(12), 0, px(12), px(6)), listOf(config.leftSpacing, config.topSpacing, config.rightSpacing, config.bottomSpacing))

        val none = StickyWidgetSpacingConfiguration(CwBaseSnippetModel())
        assertEquals(listOf(0, 0, 0, 0), listOf(none.leftSpacing, none.topSpacing, none.rightSpacing, none.bottomSpacing))
    }
}
