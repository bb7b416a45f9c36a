// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.allapps.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.launcher3.Launcher;
import com.android.launcher3.allapps.AlphabeticalAppsList;
import com.android.launcher3.allapps.BaseAllAppsAdapter;
import com.android.launcher3.model.data.AppInfo;

import java.util.ArrayList;
import java.util.Locale;

/** The drawer's search field: typing runs the launcher's own search. */
public class LauncherTaskbarAppsSearchContainerLayout extends LinearLayout implements TextWatcher {
    public final AlphabeticalAppsList mApps;
    private final EditText editText;
    public boolean keyboardShown;

    public LauncherTaskbarAppsSearchContainerLayout(Context context, AlphabeticalAppsList apps) {
        super(context);
        mApps = apps;
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText);
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString());
    }

    /** The launcher's own matching: titles that contain the query. */
    public void search(String query) {
        ArrayList<BaseAllAppsAdapter.AdapterItem> results = new ArrayList<>();
        String folded = query.toLowerCase(Locale.ROOT);
        for (AppInfo app : mApps.getApps()) {
            if (!folded.isEmpty() && app.title.toString().toLowerCase(Locale.ROOT).contains(folded)) {
                results.add(BaseAllAppsAdapter.AdapterItem.asApp(app));
            }
        }
        Launcher.call(this, "onSearchResult", query, results);
    }

    public void onSearchResult(String query, ArrayList<BaseAllAppsAdapter.AdapterItem> results) {
        mApps.setSearchResults(results);
    }

    public EditText getEditText() {
        return editText;
    }

    public void showKeyboard() {
        keyboardShown = true;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }
}
