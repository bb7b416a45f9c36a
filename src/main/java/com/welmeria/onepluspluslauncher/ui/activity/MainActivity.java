/*
 * Shows the module status screen and lets the user toggle boolean preferences. The base class
 * calls setupViews once binding is set. setupViews picks the background, icon and title by whether
 * the module is active, fills the two version texts, and binds each switch to a preference key.
 * bindSwitch reads the stored value from the PreferenceStore obtained through preferences to set
 * the switch's initial state. It then installs a CheckedChangeListener that carries the same key.
 */
package com.welmeria.onepluspluslauncher.ui.activity;

import helper.AttributeResolver;

import com.welmeria.onepluspluslauncher.R;
import com.welmeria.onepluspluslauncher.databinding.ActivityMainBinding;
import com.welmeria.onepluspluslauncher.ui.activity.base.BaseActivity;
import com.welmeria.onepluspluslauncher.ui.view.MaterialSwitch;

import prefs.PreferenceStore;

import listener.CheckedChangeListener;

import runtime.Lazy;

import provider.ClassProvider;

public final class MainActivity extends BaseActivity<ActivityMainBinding> {

    public static final int DEFAULT_ID = 0;
    public final Lazy preferences = new Lazy(new ClassProvider(6, this));

    @Override
    public final void setupViews() {
        // Each of these resources is chosen by AttributeResolver.isModuleActive.
        binding.backgroundLayout.setBackgroundResource(AttributeResolver.isModuleActive() ? R.drawable.status_background_active : R.drawable.status_background_inactive);
        binding.iconImage.setImageResource(AttributeResolver.isModuleActive() ? R.mipmap.ic_status_active : R.mipmap.ic_status_inactive);
        binding.titleText.setText(getString(AttributeResolver.isModuleActive() ? R.string.module_active : R.string.module_not_active));
        // The version values are fixed literals formatted into the module_version and
        // launcher_version string resources.
        binding.versionText.setText(getString(R.string.module_version, "1.2.1"));
        binding.dateText.setText(getString(R.string.launcher_version, "15.8.17"));
        // Keys are paired with switches by hand. autoFocusLeftSwipeSwitch uses the key
        // auto_focus_left_swipe_redirect, which differs from its field name, so renaming either
        // side must keep the stored key unchanged.
        bindSwitch(binding.autoFocusSearchSwipeSwitch, "auto_focus_search_swipe");
        bindSwitch(binding.autoFocusSearchRedirectSwitch, "auto_focus_search_redirect");
        bindSwitch(binding.autoFocusSwipeDownRedirectSwitch, "auto_focus_swipe_down_redirect");
        bindSwitch(binding.enterKeyLaunchSwitch, "enter_key_launch");
        bindSwitch(binding.globalSearchRedirectSwitch, "global_search_redirect");
        bindSwitch(binding.swipeDownSearchRedirectSwitch, "swipe_down_search_redirect");
        bindSwitch(binding.leftSwipeDiscoverRedirectSwitch, "left_swipe_discover_redirect");
        bindSwitch(binding.autoFocusLeftSwipeSwitch, "auto_focus_left_swipe_redirect");
        bindSwitch(binding.useFuzzySearchSwitch, "use_fuzzy_search");
    }

    public final void bindSwitch(MaterialSwitch switchView, String key) {
        // setChecked runs before the listener is attached, so loading the stored value does not
        // fire the listener and write the value back.
        switchView.setChecked(((PreferenceStore) this.preferences.getValue()).getBoolean(key));
        switchView.setOnCheckedChangeListener(new CheckedChangeListener(this, key));
    }
}
