/*
 * Checks callbacks that the app hands to libraries, by calling each one with hand-built input and
 * asserting what comes back. The callbacks cover objects rebuilt from bundles, media extractors,
 * request headers, a MAC, JSON readers, a cursor reader, an error handler, and runnables for a
 * player and for Firestore. The same few constructors are called with different integer arguments
 * to reach each behaviour, so one class serves several cases. Robolectric supplies Bundle,
 * JsonReader and an in-memory SQLiteDatabase.
 */
package com.google.android.exoplayer2

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.JsonReader
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.source.w
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.mac.g_2
import com.google.crypto.tink.mac.internal.b_2
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.c_2
import com.google.firebase.firestore.local.QueryPurpose
import com.google.firebase.firestore.local.j_2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.util.CrystalInAppHelper
import com.zomato.ui.android.utils.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringReader
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class LibraryCallbacksTest {
    @Test
    fun bundlesRebuildRatingsCuesAndConfigurations() {
        // A heart-rating bundle with the rated flag reads back as a heart; the next bundle,
        // without the rated flag, reads back as unrated.
        assertTrue((s0(0).g(Bundle().apply { putInt(o1.a, 0); putBoolean(HeartRating.e, true); putBoolean(HeartRating.f, true) }) as HeartRating).isHeart)
        assertFalse((s0(0).g(Bundle().apply { putInt(o1.a, 0); putBoolean(HeartRating.f, true) }) as HeartRating).isRated)
        // A star-rating bundle keeps its stored value, a missing value gives -1, and a bundle
        // carrying a different rating type is rejected with IllegalArgumentException.
        assertEquals(3f, (w0(1).g(Bundle().apply { putInt(o1.a, 2); putFloat(x1.f, 3f) }) as x1).starRating)
        assertEquals(-1f, (w0(1).g(Bundle().apply { putInt(o1.a, 2) }) as x1).starRating)
        assertEquals(IllegalArgumentException::class.java, runCatching { w0(1).g(Bundle().apply { putInt(o1.a, 0) }) }.exceptionOrNull()!!.javaClass)
        // A line without its type, and a window colour stored as not set, keep the defaults.
        val cue = (s0(1).g(Bundle().apply {
            putCharSequence(Cue.s, "hi"); putSerializable(Cue.t, Layout.Alignment.ALIGN_CENTER); putFloat(Cue.w, 0.5f)
            putFloat(Cue.C, 0.2f); putInt(Cue.B, 1); putInt(Cue.F, 7); putBoolean(Cue.G, false)
        }) as Cue).values
        assertEquals(listOf("hi", Layout.Alignment.ALIGN_CENTER, Cue.UNSET, 0.2f, 1, 7, false), listOf(cue.a, cue.c, cue.e, cue.k, cue.j, cue.o, cue.n))
        val live = w0(0).g(Bundle().apply { putLong(MediaItem.LiveConfiguration.g, 3000) }) as MediaItem.LiveConfiguration
        // Only the target offset is stored, so the second field equals the default configuration's
        // value.
        assertEquals(listOf(3000L, MediaItem.LiveConfiguration.f.b), listOf(live.a, live.b))
        // Track selection parameters are rebuilt from a plain string key in the bundle.
        assertEquals(720, (w0(2).g(Bundle().apply { putInt("max_video_height", 720) }) as TrackSelectionParameters).maxVideoHeight)
    }

    @Test
    fun playerCallbacksGiveExtractorsHeadersAndFrames() {
        assertTrue(s0(0).a().single() is Ac4Extractor)
        // Each call builds a new result, so two calls never return the same object.
        assertTrue(s0(0).d(Uri.EMPTY, emptyMap()) !== s0(0).d(Uri.EMPTY, emptyMap()))
        BasePreferencesManager.putString(CommonLib.ACCESS_TOKEN, "tok")
        // The stored access token is sent on media requests as the X-Access-Token header.
        assertEquals(mapOf("X-Access-Token" to "tok"), w0(0).a(DataSpec(Uri.parse("https://v/1.mp4"))).httpRequestHeaders)
        assertFalse(w0(0).b(4, 'T'.code, 'I'.code, 'T'.code, '2'.code))
        val period = w.b_2("p1")
        val player = a1()
        z0(player, 0, ImmutableList.builder<w.b_2>().add(period), period).run()
        // Running the runnable puts the period list into the player's queue.
        assertEquals(listOf(period), player.c.queue)
    }

    @Test
    fun macReportsCursorsAndFailedPromptsAreHandled() {
        val mac = w0(0).h(g_2("key".toByteArray())) as b_2
        mac.verifyMac(mac.computeMac("data".toByteArray()), "data".toByteArray())
        // A tag that was not computed for this data fails verification with a
        // GeneralSecurityException.
        assertTrue(runCatching { mac.verifyMac(ByteArray(32), "data".toByteArray()) }.exceptionOrNull() is GeneralSecurityException)
        // Unknown fields such as extra are skipped while the key and the value are read.
        assertEquals("k" to "v", w0(0).f(JsonReader(StringReader("""{"key":"k","extra":1,"value":"v"}"""))))
        assertEquals("a.log", (s0(0).f(JsonReader(StringReader("""{"filename":"a.log","contents":"aGk="}"""))) as Pair<*, *>).first)
        val db = SQLiteDatabase.create(null)
        // The cursor's single column is read back as a Long.
        db.rawQuery("SELECT 42", null).use { it.moveToFirst(); assertEquals(42L, w0(0).apply(it)) }
        s0(0).h(Exception("no Play Store"))
        // Even after the prompt fails, the helper's inAppShown flag ends up true.
        assertTrue(CrystalInAppHelper.inAppShown)
    }

    @Test
    fun firestoreRunnablesDeliverReserveAndStart() {
        val heard = mutableListOf<Any?>()
        val listener = c_2(object : c_2.a_2<Any?> {
            override fun a(value: Any?, error: FirebaseFirestoreException?) { heard += value ?: error }
        })
        z0(listener, 1, "snapshot", null).run()
        // Setting c to true stops later events from being delivered, so only the first snapshot is
        // heard.
        listener.c = true
        z0(listener, 1, "late", null).run()
        assertEquals(listOf<Any?>("snapshot"), heard)
        val store = j_2(4)
        // The next sequence number is set to 9 so that the reserved target's sequence number can
        // be checked against it.
        store.a.f().current = 9
        val holder = j_2.a_2()
        z0(store, 2, holder, com.google.firebase.firestore.core.s("rooms")).run()
        z0(store, 2, j_2.a_2(), com.google.firebase.firestore.core.s("users")).run()
        // Target ids start at the constructor value 4 and go up by 2 for each new query, giving 4
        // and then 6.
        assertEquals(listOf(4, 6), store.i.targets.keys.toList())
        assertEquals(QueryPurpose.LISTEN to 9L, holder.a!!.purpose to holder.a!!.sequenceNumber)
        androidx.room.s(store, 2).run()
        // The last runnable starts the store.
        assertTrue(store.c.started)
    }
}
