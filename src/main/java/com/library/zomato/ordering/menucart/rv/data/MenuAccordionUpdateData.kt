/*
 * One change to an accordion's rows. Which of dataList, count and updateItemData carry meaning
 * depends on state, and the others stay at their null defaults.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

enum class AccordionState { ADD, REMOVE, UPDATE }

/** An accordion's change at [position]: rows added, [count] rows taken out, or the row there updated. */
class MenuAccordionUpdateData(val state: AccordionState?, val position: Int, val dataList: List<UniversalRvData>? = null, val count: Int? = null, val updateItemData: UniversalRvData? = null)
