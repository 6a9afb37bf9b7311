/*
 * Checks the generic form, the bottom sheet and the listing screen against the server that ApiTest
 * provides. Each screen first shows an error because its path is not yet served. The JSON is then
 * served and the screen's retry control is tapped, so every case covers the failed load, the retry
 * and the loaded content.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.application.zomato.ApiTest
import com.application.zomato.awaitMain
import com.application.zomato.openLink
import com.application.zomato.opened
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericFormTest : ApiTest() {
    /**
     * One text field with id name, served to both form passes.
     */
    private val field = """{"title":"About you","fields":[{"id":"name","hint":"Name"}]}"""

    @Test
    fun formRetriesThenSendsItsAnswersPartOrWhole() {
        // The two passes differ in uid, retry control, send button and expected flag. The first
        // retries by tapping the error text and saves for later, so partial is true; the second
        // uses Retry and Submit, so partial is false. The inner list holds Any, hence the casts
        // below.
        for ((uid, retry, send, partial) in listOf(listOf("7", "Could not load this page", "Save for later", true), listOf("8", "Retry", "Submit", false))) {
            val form = openLink<GenericFormActivityV2>("zomato://generic_form_v2?uid=$uid")
            form.shows("Could not load this page")
            server.setPage("v2/generic_form/$uid", field)
            form.click(retry as String)
            form.shows("About you")
            // fields maps each field id to its input.
            form.fields["name"]!!.setText("Asha")
            form.click(send as String)
            awaitMain { form.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
            // The default given to getBooleanExtra is the opposite of the expected value, so a
            // missing extra fails the check.
            assertEquals(partial, shadowOf(form).resultIntent.getBooleanExtra("partial", !(partial as Boolean)))
        }
    }

    @Test
    fun sheetRetriesAndReloadsAndListingRetriesThenOpensItsRows() {
        val sheet = openLink<FragmentActivity>("zomato://generic_bottom_sheet?path=v2/sheet")
        sheet.shows("Could not load this page")
        server.setPage("v2/sheet", """{"title":"Hello"}""")
        sheet.click("Retry")
        sheet.shows("Hello")
        server.setPage("v2/sheet", """{"title":"Bye"}""")
        // Tapping the loaded title reloads the sheet and picks up the changed JSON.
        sheet.click("Hello")
        sheet.shows("Bye")
        val listing = openLink<FragmentActivity>("zomato://generic_listing?path=v2/list")
        listing.shows("Retry")
        // Two item kinds are served. A cart row shows as quantity × name, and a button shows its
        // icon before its text; each has its own deeplink.
        server.setPage("v2/list", """{"items":[{"cartOrderItem":{"name":"Dal","quantity":2,"clickAction":{"actionType":"deeplink","actionData":"zomato://cart"}}},
            {"buttonAndIcon":{"text":"Reorder","icon":"↻","clickAction":{"actionType":"deeplink","actionData":"zomato://search"}}}]}""")
        listing.click("Retry")
        listing.shows("2 × Dal")
        listing.click("2 × Dal")
        assertEquals("zomato://cart", opened(listing))
        listing.click("↻ Reorder")
        assertEquals("zomato://search", opened(listing))
    }
}
