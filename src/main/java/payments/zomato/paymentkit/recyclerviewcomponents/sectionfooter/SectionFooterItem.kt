/*
 * A list row holding an optional footer title for SectionFooterViewHolder.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SectionFooterItem(val title: TextData? = null) : UniversalRvData
