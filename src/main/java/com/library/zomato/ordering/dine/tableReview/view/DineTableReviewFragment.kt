package com.library.zomato.ordering.dine.tableReview.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetCommunicator
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetPageFragment

/** The review of a dine-in table's order, with its options sheet. */
class DineTableReviewFragment : DineSheetPageFragment("dine/table_review/sheet", 13)

class DineTableReviewBottomSheetCommunicator(fragment: DineTableReviewFragment) : DineSheetCommunicator(fragment)
