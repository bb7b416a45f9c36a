/*
 * Holds typed references to the views of the activity_main layout, so callers avoid repeated ID
 * lookups. inflate builds the whole tree with no parent and finds each required child by ID
 * through AttributeResolver.findChildViewById. If any lookup returns null, it fails at once with a
 * NullPointerException that names the missing resource. Only when all fourteen children are found
 * does it call the constructor. The constructor stores the inflated root as rootView and each
 * child in a final field, so a binding returned by inflate never holds a null view.
 */
package com.welmeria.onepluspluslauncher.databinding;

import helper.AttributeResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.welmeria.onepluspluslauncher.R;
import com.welmeria.onepluspluslauncher.ui.view.MaterialSwitch;

public final class ActivityMainBinding {
    /**
     * The inflated layout's own root. inflate casts it to LinearLayout without a check, so the top
     * element of activity_main must be a LinearLayout or a ClassCastException is thrown after
     * every child lookup has succeeded.
     */
    public final LinearLayout rootView;
    public final MaterialSwitch autoFocusLeftSwipeSwitch;
    public final MaterialSwitch autoFocusSearchRedirectSwitch;
    public final MaterialSwitch autoFocusSearchSwipeSwitch;
    public final MaterialSwitch autoFocusSwipeDownRedirectSwitch;
    public final LinearLayout backgroundLayout;
    public final TextView dateText;
    public final MaterialSwitch enterKeyLaunchSwitch;
    public final MaterialSwitch globalSearchRedirectSwitch;
    public final ImageFilterView iconImage;
    public final MaterialSwitch leftSwipeDiscoverRedirectSwitch;
    public final MaterialSwitch swipeDownSearchRedirectSwitch;
    public final TextView titleText;
    public final MaterialSwitch useFuzzySearchSwitch;
    public final TextView versionText;

    /**
     * Parameter order differs from field declaration order. The eight switches come first, then
     * the image, the background layout and the three texts, and the swipe-down switch comes last.
     * inflate passes its arguments in exactly this order, and several parameters share the
     * MaterialSwitch type, so a reordering here that is not matched there would compile but wire
     * the wrong switch.
     */
    public ActivityMainBinding(LinearLayout rootView, MaterialSwitch autoFocusLeftSwipeSwitch, MaterialSwitch autoFocusSearchRedirectSwitch, MaterialSwitch autoFocusSearchSwipeSwitch, MaterialSwitch autoFocusSwipeDownRedirectSwitch, MaterialSwitch enterKeyLaunchSwitch, MaterialSwitch useFuzzySearchSwitch, MaterialSwitch globalSearchRedirectSwitch, MaterialSwitch leftSwipeDiscoverRedirectSwitch, ImageFilterView iconImage, LinearLayout backgroundLayout, TextView titleText, TextView versionText, TextView dateText, MaterialSwitch swipeDownSearchRedirectSwitch) {
        this.rootView = rootView;
        this.autoFocusLeftSwipeSwitch = autoFocusLeftSwipeSwitch;
        this.autoFocusSearchRedirectSwitch = autoFocusSearchRedirectSwitch;
        this.autoFocusSearchSwipeSwitch = autoFocusSearchSwipeSwitch;
        this.autoFocusSwipeDownRedirectSwitch = autoFocusSwipeDownRedirectSwitch;
        this.backgroundLayout = backgroundLayout;
        this.dateText = dateText;
        this.enterKeyLaunchSwitch = enterKeyLaunchSwitch;
        this.globalSearchRedirectSwitch = globalSearchRedirectSwitch;
        this.iconImage = iconImage;
        this.leftSwipeDiscoverRedirectSwitch = leftSwipeDiscoverRedirectSwitch;
        this.swipeDownSearchRedirectSwitch = swipeDownSearchRedirectSwitch;
        this.titleText = titleText;
        this.useFuzzySearchSwitch = useFuzzySearchSwitch;
        this.versionText = versionText;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root detached, and the caller
        // attaches it later, for example through setContentView. With no parent, the root's own
        // layout_* attributes are not applied during inflation.
        View inflate = inflater.inflate(R.layout.activity_main, null, false);

        // Each lookup below follows the same pattern. The result is cast to the expected view type
        // before the null check, so a view that has this ID but a different class throws
        // ClassCastException rather than the NullPointerException.
        MaterialSwitch autoFocusLeftSwipeSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.autoFocusLeftSwipeSwitch);
        if (autoFocusLeftSwipeSwitch == null) {
            // getResourceName turns the integer ID into its full name, in the form
            // package:id/autoFocusLeftSwipeSwitch, so the message names the view rather than a
            // number.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.autoFocusLeftSwipeSwitch)));
        }

        MaterialSwitch autoFocusSearchRedirectSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.autoFocusSearchRedirectSwitch);
        if (autoFocusSearchRedirectSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.autoFocusSearchRedirectSwitch)));
        }

        MaterialSwitch autoFocusSearchSwipeSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.autoFocusSearchSwipeSwitch);
        if (autoFocusSearchSwipeSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.autoFocusSearchSwipeSwitch)));
        }

        MaterialSwitch autoFocusSwipeDownRedirectSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.autoFocusSwipeDownRedirectSwitch);
        if (autoFocusSwipeDownRedirectSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.autoFocusSwipeDownRedirectSwitch)));
        }

        // The lookup order is free, but the values must reach the constructor in its parameter
        // order, not in field order.
        MaterialSwitch enterKeyLaunchSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.enterKeyLaunchSwitch);
        if (enterKeyLaunchSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.enterKeyLaunchSwitch)));
        }

        MaterialSwitch useFuzzySearchSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.useFuzzySearchSwitch);
        if (useFuzzySearchSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.useFuzzySearchSwitch)));
        }

        MaterialSwitch globalSearchRedirectSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.globalSearchRedirectSwitch);
        if (globalSearchRedirectSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.globalSearchRedirectSwitch)));
        }

        MaterialSwitch leftSwipeDiscoverRedirectSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.leftSwipeDiscoverRedirectSwitch);
        if (leftSwipeDiscoverRedirectSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.leftSwipeDiscoverRedirectSwitch)));
        }

        // From here the IDs use snake_case (icon_image, background_layout, title_text,
        // version_text, date_text), while the fields keep camelCase. The R.id names must match the
        // layout exactly.
        ImageFilterView iconImage = (ImageFilterView) AttributeResolver.findChildViewById(inflate, R.id.icon_image);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.icon_image)));
        }

        LinearLayout backgroundLayout = (LinearLayout) AttributeResolver.findChildViewById(inflate, R.id.background_layout);
        if (backgroundLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.background_layout)));
        }

        // The three TextViews are required like the switches. A layout that drops one of them
        // throws here, even if the caller never uses that text.
        TextView titleText = (TextView) AttributeResolver.findChildViewById(inflate, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.title_text)));
        }

        TextView versionText = (TextView) AttributeResolver.findChildViewById(inflate, R.id.version_text);
        if (versionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.version_text)));
        }

        TextView dateText = (TextView) AttributeResolver.findChildViewById(inflate, R.id.date_text);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.date_text)));
        }

        // This switch is looked up last, matching its position as the constructor's final
        // parameter, although its field is declared among the others.
        MaterialSwitch swipeDownSearchRedirectSwitch = (MaterialSwitch) AttributeResolver.findChildViewById(inflate, R.id.swipeDownSearchRedirectSwitch);
        if (swipeDownSearchRedirectSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.swipeDownSearchRedirectSwitch)));
        }

        // Reached only when every lookup above returned non-null, so every field of the result is
        // set from this inflated tree.
        return new ActivityMainBinding((LinearLayout) inflate, autoFocusLeftSwipeSwitch, autoFocusSearchRedirectSwitch, autoFocusSearchSwipeSwitch, autoFocusSwipeDownRedirectSwitch, enterKeyLaunchSwitch, useFuzzySearchSwitch, globalSearchRedirectSwitch, leftSwipeDiscoverRedirectSwitch, iconImage, backgroundLayout, titleText, versionText, dateText, swipeDownSearchRedirectSwitch);
    }
}
