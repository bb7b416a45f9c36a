package com.welmeria.onepluspluslauncher.ui.activity;

import helper.AttributeResolver;

import com.welmeria.onepluspluslauncher.databinding.ActivityMainBinding;
import com.welmeria.onepluspluslauncher.ui.activity.base.BaseActivity;
import com.welmeria.onepluspluslauncher.ui.view.MaterialSwitch;

import prefs.PreferenceStore;

import listener.CheckedChangeListener;

import runtime.Lazy;

import provider.ClassProvider;

/**
 * Settings screen where each switch mirrors one boolean preference.
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding> {

    public static final int DEFAULT_ID = 0;
    /**
     * The store is created on the first getValue call, which is the first bindSwitch call.
     */
    public final Lazy preferences = new Lazy(new ClassProvider(6, this));

    @Override
    public final void setupViews() {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            binding = null;
        }
        // Each of these resources is chosen by AttributeResolver.isAlternateMode.
        binding.backgroundLayout.setBackgroundResource(AttributeResolver.isAlternateMode() ? 2131230843 : 2131230842);
        ActivityMainBinding binding2 = this.binding;
        if (binding2 == null) {
            binding2 = null;
        }
        binding2.iconImage.setImageResource(AttributeResolver.isAlternateMode() ? 2131623940 : 2131623941);
        ActivityMainBinding binding3 = this.binding;
        if (binding3 == null) {
            binding3 = null;
        }
        binding3.titleText.setText(getString(AttributeResolver.isAlternateMode() ? 2131755108 : 2131755109));
        ActivityMainBinding binding4 = this.binding;
        if (binding4 == null) {
            binding4 = null;
        }
        binding4.versionText.setText(getString(2131755110, "1.2.1"));
        ActivityMainBinding binding5 = this.binding;
        if (binding5 == null) {
            binding5 = null;
        }
        binding5.dateText.setText(getString(2131755197, "15.8.17"));
        ActivityMainBinding binding6 = this.binding;
        if (binding6 == null) {
            binding6 = null;
        }
        // The key is the stored preference name. Renaming it orphans the value already saved under
        // the old key.
        bindSwitch(binding6.autoFocusSearchSwipeSwitch, "auto_focus_search_swipe");
        ActivityMainBinding binding7 = this.binding;
        if (binding7 == null) {
            binding7 = null;
        }
        bindSwitch(binding7.autoFocusSearchRedirectSwitch, "auto_focus_search_redirect");
        ActivityMainBinding binding8 = this.binding;
        if (binding8 == null) {
            binding8 = null;
        }
        bindSwitch(binding8.autoFocusSwipeDownRedirectSwitch, "auto_focus_swipe_down_redirect");
        ActivityMainBinding binding9 = this.binding;
        if (binding9 == null) {
            binding9 = null;
        }
        bindSwitch(binding9.enterKeyLaunchSwitch, "enter_key_launch");
        ActivityMainBinding binding10 = this.binding;
        if (binding10 == null) {
            binding10 = null;
        }
        bindSwitch(binding10.globalSearchRedirectSwitch, "global_search_redirect");
        ActivityMainBinding binding11 = this.binding;
        if (binding11 == null) {
            binding11 = null;
        }
        bindSwitch(binding11.swipeDownSearchRedirectSwitch, "swipe_down_search_redirect");
        ActivityMainBinding binding12 = this.binding;
        if (binding12 == null) {
            binding12 = null;
        }
        bindSwitch(binding12.leftSwipeDiscoverRedirectSwitch, "left_swipe_discover_redirect");
        ActivityMainBinding binding13 = this.binding;
        if (binding13 == null) {
            binding13 = null;
        }
        // This key ends in "_redirect", unlike the field name. The stored value lives under the
        // key as written.
        bindSwitch(binding13.autoFocusLeftSwipeSwitch, "auto_focus_left_swipe_redirect");
        ActivityMainBinding binding14 = this.binding;
        ActivityMainBinding binding15 = binding14 != null ? binding14 : null;
        bindSwitch(binding15.useFuzzySearchSwitch, "use_fuzzy_search");
    }

    /**
     * The stored value is applied before the listener is attached, so loading the initial state
     * does not trigger the listener.
     */
    public final void bindSwitch(MaterialSwitch switchView, String key) {
        switchView.setChecked(((PreferenceStore) this.preferences.getValue()).getBoolean(key));
        switchView.setOnCheckedChangeListener(new CheckedChangeListener(this, key));
    }
}
