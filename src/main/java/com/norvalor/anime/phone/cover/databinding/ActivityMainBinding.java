/*
 * Binds the main screen layout to typed fields for a frame container, four image views and a tab
 * bar. inflate builds the view tree and passes it to bind. bind looks up each child in a fixed
 * order and constructs the holder only when all six are found. Callers use getRoot as the content
 * view and reach each child through the public fields.
 */
package com.norvalor.anime.phone.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norvalor.anime.phone.cover.R;

public final class ActivityMainBinding implements ViewBinding
{
    /**
     * Every public field is final and is set once by the private constructor; bind guarantees none
     * of them is null.
     */
    public final FrameLayout flDash;
    public final ImageView ivAnim;
    public final ImageView ivIplTshirt;
    public final ImageView ivNewArrive;
    public final ImageView ivOverTshirt;
    private final ConstraintLayout rootView;
    public final TabLayout tablayout;
    
    private ActivityMainBinding(final ConstraintLayout rootView, final FrameLayout flDash, final ImageView ivAnim, final ImageView ivIplTshirt, final ImageView ivNewArrive, final ImageView ivOverTshirt, final TabLayout tablayout) {
        this.rootView = rootView;
        this.flDash = flDash;
        this.ivAnim = ivAnim;
        this.ivIplTshirt = ivIplTshirt;
        this.ivNewArrive = ivNewArrive;
        this.ivOverTshirt = ivOverTshirt;
        this.tablayout = tablayout;
    }
    
    /**
     * Inflates with no parent, so the root has no parent layout params until it is attached
     * elsewhere.
     */
    public static ActivityMainBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The view is always inflated unattached and added only when attachToParent is true;
     * then viewGroup must not be null.
     */
    public static ActivityMainBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static ActivityMainBinding bind(final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.flDash;
        // Lookups run in the order flDash, ivAnim, ivIplTshirt, ivNewArrive, ivOverTshirt,
        // tablayout, and the first null stops the chain. Each search covers views below the root,
        // not the root itself.
        final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.ivAnim;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ivIplTshirt;
                final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.ivNewArrive;
                    final ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.ivOverTshirt;
                        final ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                        if (imageView4 != null) {
                            id = R.id.tablayout;
                            final TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                            if (tabLayout != null) {
                                // The root is cast to ConstraintLayout, so any other root type
                                // throws ClassCastException here.
                                return new ActivityMainBinding((ConstraintLayout)view, frameLayout, imageView, imageView2, imageView3, imageView4, tabLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if flDash and ivAnim resolve but
        // ivIplTshirt does not, id still holds ivIplTshirt and the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
