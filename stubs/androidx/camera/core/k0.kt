// Stand-in for a renamed library internal: the home's no-location button opens the location search.
package androidx.camera.core

import android.content.Intent
import android.net.Uri
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

class k0(private val activity: HomeActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://location_search")))
}
