/*
 * Shows a star-rating dialog that changes its face and text as the rating moves, then routes the
 * user by score. On creation it starts an in-app review request in the background, so reviewInfo
 * may still be null when rate is tapped. Ratings above zero up to four open a feedback email and
 * mark reviewed_dialog in SharedPrefs. A rating of five launches the in-app review flow if it is
 * ready, or falls back to the store page. Cancel hands the dialog to the host's listener before
 * dismissing it.
 */
package com.norvalor.anime.phone.cover.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.norvalor.anime.phone.cover.R
import com.norvalor.anime.phone.cover.comman.SharedPrefs
import com.willy.ratingbar.ScaleRatingBar

/**
 * The passed-in activity, not the fragment's attached one, is used to inflate views, start intents
 * and create the review manager.
 */
class RatingDialog(
    // Renamed getter avoids clashing with Fragment.getActivity()
    @get:JvmName("getHostActivity") val activity: Activity,
    val dismissListener: OnDismissListener
) :
    DialogFragment() {
    /**
     * Set asynchronously by initReview only when the review request succeeds; it stays null on
     * failure or while the request is pending.
     */
    private var reviewInfo: ReviewInfo? = null
    /**
     * Created in initReview; it is dereferenced only when reviewInfo is non-null, which can only
     * happen after it was created.
     */
    var manager: ReviewManager? = null

    /**
     * Receives the AlertDialog built in onCreateDialog, not this fragment.
     */
    fun interface OnDismissListener {
        fun onDismiss(ratingDialog: AlertDialog)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Started before building the UI so the asynchronous request has the whole time the dialog
        // is open to finish.
        initReview()
        val builder = AlertDialog.Builder(activity, R.style.MyDialog)
        val inflater = activity.layoutInflater
        val ratingDialog = inflater.inflate(R.layout.dialog_rate, null)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val srbRate = ratingDialog.findViewById<ScaleRatingBar>(R.id.srbRate)
        val ivFaceImage = ratingDialog.findViewById<ImageView>(R.id.ivFaceImage)
        val tvExpression = ratingDialog.findViewById<TextView>(R.id.tvExpression)
        val tvFeedbackTitle = ratingDialog.findViewById<TextView>(R.id.tvFeedbackTitle)

        srbRate.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            val rate = rating.toInt()
            when (rate) {
                5 -> {
                    ivFaceImage.setImageResource(R.drawable.ic_face_five_star)
                    tvExpression.text = getString(R.string.we_like_you_too)
                    tvFeedbackTitle.text = getString(R.string.thanks_for_feedback)
                }
                4 -> {
                    ivFaceImage.setImageResource(R.drawable.ic_face_four_star)
                    tvExpression.text = getString(R.string.we_like_you_too)
                    tvFeedbackTitle.text = getString(R.string.thanks_for_feedback)
                }
                3 -> {
                    ivFaceImage.setImageResource(R.drawable.ic_face_three_star)
                    tvExpression.text = getString(R.string.oh_no)
                    tvFeedbackTitle.text = getString(R.string.please_give_us_some_feedback)
                }
                2 -> {
                    ivFaceImage.setImageResource(R.drawable.ic_face_two_star)
                    tvExpression.text = getString(R.string.oh_no)
                    tvFeedbackTitle.text = getString(R.string.please_give_us_some_feedback)
                }
                1 -> {
                    ivFaceImage.setImageResource(R.drawable.ic_face_one_star)
                    tvExpression.text = getString(R.string.oh_no)
                    tvFeedbackTitle.text = getString(R.string.please_give_us_some_feedback)
                }

                else -> {
                    ivFaceImage.setImageResource(R.drawable.ic_face_one_star)
                    tvExpression.text = getString(R.string.oh_no)
                    tvFeedbackTitle.text = getString(R.string.please_give_us_some_feedback)
                }
            }
        }

        ratingDialog.findViewById<View>(R.id.btnRate)
            .setOnClickListener {
                // The flag is saved before the email intent is tried, so it is set even when no
                // mail client opens.
                if (srbRate.rating > 0 && srbRate.rating <= 4) {
                    SharedPrefs.save(dialog.context, SharedPrefs.reviewed_dialog, "1")
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "message/rfc822"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>("support@mail.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback))
                    // With the intent pinned to one package, a missing app makes startActivity
                    // throw, which is caught below and shown as a toast.
                    intent.setPackage("com.google.android.gm")

                    try {
                        // Dismissing first means the dialog is already closed when the failure
                        // toast appears.
                        dialog.dismiss()
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            dialog.context,
                            getString(R.string.no_email_client),
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                } else if (srbRate.rating == 5.0f) {
                    dialog.dismiss()
                    // Covers a review request that failed or has not returned yet, by opening the
                    // store page instead.
                    if (reviewInfo != null) {
                        val flow = manager!!.launchReviewFlow(activity, reviewInfo!!)
                        // Unlike the email branch, the flag is saved only once the review flow
                        // completes.
                        flow.addOnCompleteListener {
                            SharedPrefs.save(dialog.context, SharedPrefs.reviewed_dialog, "1")
                        }
                    } else {
                        launchMarket()
                    }
                } else {
                    Toast.makeText(dialog.context, getString(R.string.give_rate), Toast.LENGTH_SHORT)
                        .show()
                }
            }

        ratingDialog.findViewById<View>(R.id.tvCancel)
            .setOnClickListener {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog)
                    dialog.dismiss()
                }
            }
        // The layout is attached after every listener is wired, and the AlertDialog is returned
        // for the fragment to show.
        dialog.setView(ratingDialog)
        return dialog
    }

    private fun launchMarket() {
        // Builds a market: URI from this app's package name; if no app handles it, the exception
        // is caught and a long toast is shown.
        val uri = Uri.parse("market://details?id=${activity.packageName}")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("CheckResult")
    private fun initReview() {
        try {
            // Any failure here is only logged, leaving reviewInfo null so the five-star path uses
            // launchMarket.
            manager = ReviewManagerFactory.create(activity)
            val request = manager!!.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
