/*
 * Binds the rating dialog layout to typed fields for a rate button, a face image, a ScaleRatingBar
 * and four text views. inflate creates the views and hands them to bind. bind checks each of the
 * seven children in turn and builds the holder only when every one is present. A dialog can then
 * use getRoot as its content and reach each child through the public fields.
 */
package com.norvalor.anime.phone.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalor.anime.phone.cover.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateBinding implements ViewBinding
{
    /**
     * Once a binding exists, every public field is non-null, because bind throws instead of
     * constructing a partial one.
     */
    public final AppCompatButton btnRate;
    public final ImageView ivFaceImage;
    private final ConstraintLayout rootView;
    public final ScaleRatingBar srbRate;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvExpression;
    public final TextView tvFeedbackTitle;
    
    /**
     * Arguments must follow bind's lookup order. Passing the four TextViews in a different order
     * would silently swap them, since the types still match.
     */
    private DialogRateBinding(final ConstraintLayout rootView, final AppCompatButton btnRate, final ImageView ivFaceImage, final ScaleRatingBar srbRate, final TextView tvCancel, final TextView tvContent, final TextView tvExpression, final TextView tvFeedbackTitle) {
        this.rootView = rootView;
        this.btnRate = btnRate;
        this.ivFaceImage = ivFaceImage;
        this.srbRate = srbRate;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvExpression = tvExpression;
        this.tvFeedbackTitle = tvFeedbackTitle;
    }
    
    /**
     * Inflates with no parent, so the root lacks parent layout params until something adds it.
     */
    public static DialogRateBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The view is always inflated unattached and added only when attachToParent is true;
     * then viewGroup must not be null.
     */
    public static DialogRateBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_rate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static DialogRateBinding bind(final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.btnRate;
        // Lookups run in the order btnRate, ivFaceImage, srbRate, tvCancel, tvContent,
        // tvExpression, tvFeedbackTitle, and the first null ends the chain. Each search covers
        // views below the root, not the root itself.
        final AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = R.id.ivFaceImage;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.srbRate;
                final ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(view, id);
                if (scaleRatingBar != null) {
                    id = R.id.tvCancel;
                    final TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvContent;
                        final TextView textView2 = ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tvExpression;
                            final TextView textView3 = ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.tvFeedbackTitle;
                                final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    // The root is cast to ConstraintLayout, so any other root type
                                    // throws ClassCastException here.
                                    return new DialogRateBinding((ConstraintLayout)view, appCompatButton, imageView, scaleRatingBar, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, the first five views resolve but tvExpression is missing, id holds tvExpression
        // and getResourceName puts its full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
