/*
 * Binds the web data screen layout to typed fields for a SpinKitView progress indicator and a
 * WebView. inflate creates the view tree and hands it to bind. bind requires both children,
 * checking the progress indicator first, and only then builds the holder that callers reach
 * through getRoot and the two public fields.
 */
package com.norvalor.anime.phone.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norvalor.anime.phone.cover.R;

public final class ActivityWebDataBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    /**
     * Both public fields are final and non-null once a binding exists, because bind refuses to
     * construct one otherwise.
     */
    public final SpinKitView progressbar;
    public final WebView webview;
    
    private ActivityWebDataBinding(final ConstraintLayout rootView, final SpinKitView progressbar, final WebView webview) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.webview = webview;
    }
    
    /**
     * Inflates with a null parent, so the root gets no parent layout params until it is attached.
     */
    public static ActivityWebDataBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The view is always inflated unattached and added only when attachToParent is true;
     * then viewGroup must not be null.
     */
    public static ActivityWebDataBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.activity_web_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static ActivityWebDataBinding bind(final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.progressbar;
        // progressbar is checked first, so when both children are absent the error names
        // progressbar.
        final SpinKitView spinKitView = ViewBindings.findChildViewById(view, id);
        if (spinKitView != null) {
            id = R.id.webview;
            final WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                // A root other than a ConstraintLayout throws ClassCastException on this cast.
                return new ActivityWebDataBinding((ConstraintLayout)view, spinKitView, webView);
            }
        }
        // Thrown for the first missing child; for example, when progressbar exists but webview
        // does not, id holds webview and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
