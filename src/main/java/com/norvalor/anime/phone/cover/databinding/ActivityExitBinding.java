/*
 * Binds the exit screen layout, whose root is a ConstraintLayout, to a typed field for its loading
 * container. inflate builds the view tree and hands it to bind, which confirms the required child
 * exists before constructing the holder.
 */
package com.norvalor.anime.phone.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalor.anime.phone.cover.R;

public final class ActivityExitBinding implements ViewBinding
{
    public final LinearLayout llLoading;
    private final ConstraintLayout rootView;
    
    private ActivityExitBinding(final ConstraintLayout rootView, final LinearLayout llLoading) {
        this.rootView = rootView;
        this.llLoading = llLoading;
    }
    
    /**
     * Inflates with no parent, so the root gets no parent layout params until something adds it.
     */
    public static ActivityExitBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The view is always inflated unattached and added only when attachToParent is true;
     * then viewGroup must not be null.
     */
    public static ActivityExitBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.activity_exit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static ActivityExitBinding bind(final View view) {
        // The search covers views below the root, not the root itself.
        final LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.llLoading);
        if (linearLayout != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ActivityExitBinding((ConstraintLayout)view, linearLayout);
        }
        // A missing llLoading aborts binding with the full resource name in the message, so a
        // constructed binding never holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llLoading)));
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
