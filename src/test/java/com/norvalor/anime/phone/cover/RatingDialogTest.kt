/*
 * Checks the rating dialog that back opens on the home screen when the store package is installed.
 * Before each test the shared controller launches the app, back is pressed, and the single
 * RatingDialog is taken from the fragment manager. Helpers find views in the dialog's window, set
 * stars and tap rate, and read the reviewed flag.
 */
package com.norvalor.anime.phone.cover

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvalor.anime.phone.cover.activity.MainActivity
import com.norvalor.anime.phone.cover.comman.SharedPrefs
import com.norvalor.anime.phone.cover.dialog.RatingDialog
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    /**
     * Kept so the recreation test can rebuild the same activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var rating: RatingDialog

    @Before
    fun openFromBack() {
        installPackage("com.android.vending")
        controller = launchAppController()
        activity = controller.get()
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        rating = activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
    }

    private fun <T : android.view.View> view(id: Int): T = rating.requireDialog().findViewById(id)

    /**
     * Sets the bar in code, taps rate and drains the looper, so dismissal and started activities
     * are visible afterwards.
     */
    private fun rate(stars: Int) {
        view<ScaleRatingBar>(R.id.srbRate).rating = stars.toFloat()
        view<android.view.View>(R.id.btnRate).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Empty text means the flag was never set.
     */
    private fun reviewed() = SharedPrefs.getString(activity, SharedPrefs.reviewed_dialog)

    @Test
    fun starsChangeTheFaceAndTexts() {
        val stars = mapOf(
            1 to R.drawable.ic_face_one_star, 2 to R.drawable.ic_face_two_star, 3 to R.drawable.ic_face_three_star,
            4 to R.drawable.ic_face_four_star, 5 to R.drawable.ic_face_five_star
        )
        for ((count, face) in stars) {
            // The rating is set in code, so the face and texts must follow rating changes whatever
            // their fromUser value.
            view<ScaleRatingBar>(R.id.srbRate).rating = count.toFloat()
            val expected = (ContextCompat.getDrawable(activity, face) as BitmapDrawable).bitmap
            assertTrue(expected.sameAs((view<ImageView>(R.id.ivFaceImage).drawable as BitmapDrawable).bitmap))
            // Four and five stars count as happy: 3 gives oh_no and a request for feedback, while
            // 4 gives we_like_you_too and thanks.
            val happy = count >= 4
            assertEquals(activity.getString(if (happy) R.string.we_like_you_too else R.string.oh_no),
                view<TextView>(R.id.tvExpression).text)
            assertEquals(activity.getString(if (happy) R.string.thanks_for_feedback else R.string.please_give_us_some_feedback),
                view<TextView>(R.id.tvFeedbackTitle).text)
        }
    }

    @Test
    fun rateBelowFiveSavesReviewedAndSendsFeedbackEmail() {
        // Three stars takes the feedback path: the flag becomes "1", a send intent to a fixed mail
        // app carries the support address and feedback subject, and the dialog is dismissed.
        rate(3)
        assertEquals("1", reviewed())
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("com.google.android.gm", mail.`package`)
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(activity.getString(R.string.feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertFalse(rating.isAdded)
    }

    @Test
    fun fiveStarsWithoutReviewInfoOpensTheStorePage() {
        // Five stars without review info opens the app's own store listing and, unlike the
        // feedback path, leaves the reviewed flag empty.
        rate(5)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.norvalor.anime.phone.cover", store.dataString)
        assertEquals("", reviewed())
    }

    @Test
    fun dialogComesBackAfterTheScreenIsRecreatedAndCancelStillLeadsToTheExitPrompt() {
        // Recreation restores the dialog fragment from saved state, so the reference is looked up
        // again in the new activity's fragment manager.
        activity = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        rating = activity.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        assertTrue(rating.requireDialog().isShowing)
        // Cancelling the restored dialog still counts as the one offer, so the next back press
        // shows the exit prompt.
        view<android.view.View>(R.id.tvCancel).performClick()
        ShadowLooper.idleMainLooper()
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RatingDialog })
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun rateWithNoStarsAsksForARatingAndStays() {
        // Zero stars shows the give_rate toast and keeps the dialog open, starts no activity and
        // leaves the flag unchanged.
        rate(0)
        assertEquals(activity.getString(R.string.give_rate), ShadowToast.getTextOfLatestToast())
        assertTrue(rating.requireDialog().isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", reviewed())
    }
}
