package com.library.zomato.ordering.dine.tableReview.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetCommunicator
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetPageFragment

class DineTableReviewFragment : DineSheetPageFragment("dine/table_review/sheet", 13)

class DineTableReviewBottomSheetCommunicator(fragment: DineTableReviewFragment) : DineSheetCommunicator(fragment)
