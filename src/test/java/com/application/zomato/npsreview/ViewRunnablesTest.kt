package com.application.zomato.npsreview

import com.application.zomato.idle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.ProgressBarAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The runnables and touch listener views and their helpers set up. */
@RunWith(RobolectricTestRunner::class)
class ViewRunnablesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun <T : android.view.View> show(view: T): T = view.also { activity.setContentView(it); idle() }

    @Test
    fun progressAnimationStartsOnItsBar() {
        val bar = show(ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal))
        val animation = ProgressBarAnimation(bar, 0f, 80f)
        animation.play(400)
        idle(400)
        assertEquals(80, bar.progress)
    }

    @Test
    fun dishDescriptionTakesTheLinesItsRowHasRoomForUpToItsMaximum() {
        val parent = show(FrameLayout(activity))
        val holder = MenuItemViewHolder.create(parent).also { parent.addView(it.itemView) }
        holder.bind(ImageTextSnippetDataType38(TextData("Slow cooked lentils")))
        idle()
        val roomLines = Math.round(activity.resources.getDimension(R.dimen.menu_item_dish_size) / holder.dishDesc.lineHeight)
        assertEquals(minOf(roomLines, holder.maxLines), holder.dishDesc.maxLines)
        assertEquals("Slow cooked lentils", holder.dishDesc.text.toString())

        val view = LayoutInflater.from(activity).inflate(R.layout.item_menu_item, parent, false)
        val oneLine = MenuItemViewHolder(view, maxLines = 1).also { parent.addView(it.itemView) }
        oneLine.bind(ImageTextSnippetDataType38(null))
        idle()
        assertEquals(1, oneLine.dishDesc.maxLines)
        assertEquals("", oneLine.dishDesc.text.toString())
    }

    @Test
    fun searchBarReportsTheTextOncePausedTyping() {
        val bar = show(VSearchBar(activity))
        val reported = mutableListOf<String>()
        bar.textChangedListener = VSearchBar.TextChangedListener { reported += it }
        bar.editText.setText("piz")
        idle(100)
        bar.editText.setText("pizza")
        idle(VSearchBar.DEBOUNCE_MS)
        assertEquals(listOf("pizza"), reported)
    }

    @Test
    fun changedRowSwapsWithItsNewVersion() {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = BounceBackItemAnimatorV2()
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = "Row $position"
                }
                override fun getItemCount() = 3
            }
        }
        show(list)
        val animator = list.itemAnimator as BounceBackItemAnimatorV2
        val oldRow = list.getChildAt(0)
        list.adapter!!.notifyItemChanged(0)
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { if (animator.changeAnimations.isEmpty()) looper.runOneTask() }
        assertTrue(animator.changesList.isEmpty())
        assertEquals(2, animator.changeAnimations.size)
        assertSame(oldRow, animator.changeAnimations[0]!!.itemView)
        idle()
        assertFalse(animator.isRunning)
        assertTrue(animator.changeAnimations.isEmpty())
        assertNull(oldRow.parent)
        assertEquals(1f, list.getChildAt(0).alpha)
    }

    @Test
    fun touchingDropdownOptionsKeepsThePageFromScrollingUntilLifted() {
        val page = ScrollView(activity)
        val dropdown = DropdownSnippet(activity).also { page.addView(it) }
        show(page)
        val options = dropdown.touchTargetView!!
        options.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue(shadowOf(page).disallowInterceptTouchEvent)
        options.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5f, 50f, 0))
        assertTrue(shadowOf(page).disallowInterceptTouchEvent)
        options.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5f, 50f, 0))
        assertFalse(shadowOf(page).disallowInterceptTouchEvent)
    }
}
