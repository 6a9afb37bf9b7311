package com.zomato.crystal.view

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View

/** The tracking screen of an order ("order_id"). */
class CrystalActivityV2 : FragmentActivity(), CrystalSnippetType6View.ClickListener, CrystalSnippetV2Type2View.Interaction {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; id = android.R.id.list }
        setContentView(root)
        val snippet = CrystalSnippetType6View(this, this)
        val riderSnippet = CrystalSnippetV2Type2View(this).also { it.interaction = this }
        root.addView(snippet)
        root.addView(riderSnippet)
        val viewModel = ViewModelProvider(this).get(CrystalFragmentV2VMImpl::class.java)
        viewModel.pageLD.observe(this) { snippet.setData(it.snippet); riderSnippet.setData(it.riderSnippet) }
        viewModel.pipCloseLD.observe(this, CartPageObserver(this, 19))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.list, CrystalTopFragmentV2()).commitNow()
            viewModel.load(intent.getStringExtra("order_id"))
        }
    }

    /** The picture-in-picture view of this order closed. */
    fun handlePipClose(data: PipCloseEventData?) {
        if (data?.orderId == null || data.orderId == intent.getStringExtra("order_id")) finish()
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetType6View.Data?) = ActionItemResolver.resolve(data?.clickAction, this)

    override fun onCrystalSnippetV2Type2Clicked(action: ActionItemData?) = ActionItemResolver.resolve(action, this)
}
