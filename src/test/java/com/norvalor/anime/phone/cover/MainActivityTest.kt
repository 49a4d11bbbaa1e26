/*
 * Launches the home screen from its launcher intent and checks its tabs, image buttons, back
 * handling, rating offer and exit flow. After each action the tests idle the main looper, so
 * posted fragment commits, dialog changes and delayed finishes have run before any assert. The
 * rating dialog is read back through the fragment manager and the exit prompt as the latest
 * platform AlertDialog.
 */
package com.norvalor.anime.phone.cover

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norvalor.anime.phone.cover.activity.ExitActivity
import com.norvalor.anime.phone.cover.activity.MainActivity
import com.norvalor.anime.phone.cover.activity.WebDataActivity
import com.norvalor.anime.phone.cover.activity.WebDataFragment
import com.norvalor.anime.phone.cover.comman.SharedPrefs
import com.norvalor.anime.phone.cover.dialog.RatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val home = "https://shop.example/collections/anime-phone-cases-covers-99"

    private fun MainActivity.tabs(): TabLayout = findViewById(R.id.tablayout)

    /**
     * Idles after selecting so the tab's fragment replacement has committed before the caller
     * looks in flDash.
     */
    private fun selectTab(activity: MainActivity, position: Int) {
        activity.tabs().getTabAt(position)!!.select()
        ShadowLooper.idleMainLooper()
    }

    private fun exitPrompt(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    @Test
    fun launcherOpensHomeWithTwoTabsAndFirstPage() {
        val activity = launchApp()
        assertEquals(2, activity.tabs().tabCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.flDash) is WebDataFragment)
        assertEquals(home, shadowOf(activity.tabWebView()).lastLoadedUrl)
    }

    @Test
    fun tabsLoadTheirPagesInNewFragments() {
        val activity = launchApp()
        val first = activity.supportFragmentManager.findFragmentById(R.id.flDash)!!
        val firstWebView = activity.tabWebView()
        selectTab(activity, 1)
        // The replaced page lets go of its views, and their late callbacks find none.
        assertNull(ReflectionHelpers.getField<Any?>(first, "binding"))
        firstWebView.webChromeClient!!.onProgressChanged(firstWebView, 100)
        firstWebView.webViewClient.onPageFinished(firstWebView, home)
        assertEquals("https://shop.example/collections/anime", shadowOf(activity.tabWebView()).lastLoadedUrl)
        selectTab(activity, 0)
        // Returning to the first tab builds a new fragment instead of reusing the replaced one,
        // and that fragment loads the home page again.
        assertNotSame(first, activity.supportFragmentManager.findFragmentById(R.id.flDash))
        assertEquals(home, shadowOf(activity.tabWebView()).lastLoadedUrl)
    }

    @Test
    fun imageButtonOpensItsPageAndIgnoresASecondTapWithinASecond() {
        val activity = launchApp()
        // Five seconds pass before the first tap, so nothing from launch falls inside a tap's
        // one-second window.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.ivNewArrive).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebDataActivity::class.java.name, started.component!!.className)
        assertEquals("https://shop.example/pages/premium-collection", started.getStringExtra("url"))

        // A tap 600 ms after the first falls inside the one-second window and starts nothing. 500
        // ms later the clock is 1100 ms past the accepted tap, so the third tap opens its page.
        // The ignored tap does not restart the window, or the third tap would be only 500 ms after
        // it.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        activity.findViewById<View>(R.id.ivAnim).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        activity.findViewById<View>(R.id.ivIplTshirt).performClick()
        assertEquals("https://shop.example/collections/ipl-t-shirts", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun backOnSecondTabSelectsFirstTab() {
        val activity = launchApp()
        selectTab(activity, 1)
        // On the second tab, back only returns to the first tab, and the activity does not finish.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.tabs().selectedTabPosition)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun exitPromptNoKeepsHomeAndExitOpensExitActivity() {
        val activity = launchApp()
        activity.onBackPressed()
        // The prompt cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(exitPrompt()).isCancelable)
        exitPrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(exitPrompt().isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // The positive button both starts ExitActivity and finishes the home screen.
        exitPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ExitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitActivityShowsItsScreenThenCloses() {
        // ExitActivity finishes from a post delayed by one second, so idling two seconds is
        // enough; until then its loading view is visible.
        val exit = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, exit.findViewById<View>(R.id.llLoading).visibility)
        assertFalse(exit.isFinishing)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(exit.isFinishing)
    }

    @Test
    fun backOffersRatingOnceWithPlayStoreThenTheExitPrompt() {
        // With the store package registered, the first back press shows the rating dialog rather
        // than the exit prompt.
        installPackage("com.android.vending")
        val activity = launchApp()
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        val rating = activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        rating.requireDialog().findViewById<View>(R.id.tvCancel).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(rating.isAdded)

        // After a cancel, the next back press skips the rating dialog and shows the exit prompt,
        // so the offer is made once.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RatingDialog })
        assertTrue(exitPrompt().isShowing)
    }

    @Test
    fun reviewedFlagSkipsTheRatingDialog() {
        installPackage("com.android.vending")
        val activity = launchApp()
        // The flag is saved after launch; it only needs to be in place when back is pressed for
        // the dialog to be skipped.
        SharedPrefs.save(activity, SharedPrefs.reviewed_dialog, "1")
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RatingDialog })
        assertTrue(exitPrompt().isShowing)
    }
}
