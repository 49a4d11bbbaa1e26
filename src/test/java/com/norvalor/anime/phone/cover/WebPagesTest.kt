/*
 * Checks both WebView screens: the full-screen page opened with a url extra, and the tab page
 * inside the home screen. Each gets the same back-key check through the view's own key listener.
 * Each also gets checks on which links stay in the WebView and when the spinner shows.
 */
package com.norvalor.anime.phone.cover

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.norvalor.anime.phone.cover.activity.WebDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val page = "https://shop.example/collections/gym-oversized-t-shirts"

    /** Robolectric's WebView does not hand key events to its OnKeyListener, so this calls it as the view would. */
    private fun pressBack(webView: WebView): Boolean {
        // mListenerInfo and mOnKeyListener are View's private fields; the result is whether the
        // listener consumed the key.
        val listeners = ReflectionHelpers.getField<Any>(webView, "mListenerInfo")
        val onKey = ReflectionHelpers.getField<View.OnKeyListener>(listeners, "mOnKeyListener")
        // The listener gets only this key-up event, and that must be enough for it to go back.
        return onKey.onKey(webView, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The back key goes back in the page history when there is one, and is left to the screen when not. */
    private fun assertBackWalksHistory(webView: WebView) {
        // With no history the listener returns false, leaving back to the activity; after two
        // entries it returns true and calls goBack exactly once.
        assertFalse(pressBack(webView))
        shadowOf(webView).pushEntryToHistory(page)
        shadowOf(webView).pushEntryToHistory("$page?page=2")
        assertTrue(pressBack(webView))
        assertEquals(1, shadowOf(webView).goBackInvocations)
    }

    @Test
    fun fullScreenPageLoadsItsUrlKeepsLinksInsideAndHidesSpinnerWhenFinished() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebDataActivity::class.java).putExtra("url", page)
        val activity = Robolectric.buildActivity(WebDataActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        val spinner = activity.findViewById<View>(R.id.progressbar)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // JavaScript is on, and the user agent is checked only for containing the model name.
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.userAgentString.contains("Pixel 6 Pro"))
        assertEquals(View.VISIBLE, spinner.visibility)

        // Returning true after loading the link itself keeps the next page in this WebView instead
        // of handing it to another app.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "$page?page=2"))
        assertEquals("$page?page=2", shadowOf(webView).lastLoadedUrl)
        webView.webViewClient.onPageFinished(webView, page)
        assertEquals(View.GONE, spinner.visibility)
        assertBackWalksHistory(webView)
    }

    @Test
    fun tabPageSendsStoreLinksOutKeepsOtherLinksAndSpinnerFollowsProgress() {
        val activity = launchApp()
        val webView = activity.tabWebView()
        // The spinner is looked up inside the WebView's parent in the fragment's layout.
        val spinner = (webView.parent as View).findViewById<View>(R.id.progressbar)
        val client = webView.webViewClient

        // Store-scheme links start an ACTION_VIEW activity and are not loaded into the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=x", store.dataString)
        assertFalse(shadowOf(webView).lastLoadedUrl.startsWith("market"))
        // Without a store app the link does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // Once unresolved intents fail, the call still returns true instead of throwing, so the
        // WebView does not try the store scheme itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"))

        // Ordinary web links load in place and start no activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, page))
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The spinner follows progress: 100 hides it, 40 shows it again, and page-finished hides
        // it.
        webView.webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals(View.GONE, spinner.visibility)
        webView.webChromeClient!!.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, spinner.visibility)
        client.onPageFinished(webView, page)
        assertEquals(View.GONE, spinner.visibility)
        assertBackWalksHistory(webView)
    }
}
