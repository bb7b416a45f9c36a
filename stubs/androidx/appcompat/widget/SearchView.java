// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.launcher3.Launcher;

/** A search field whose Enter submits the query. */
public class SearchView extends LinearLayout {
    private final EditText searchAutoComplete;
    public String submittedQuery;

    public SearchView(Context context) {
        super(context);
        searchAutoComplete = new EditText(context);
        searchAutoComplete.setSingleLine(true);
        addView(searchAutoComplete);
        searchAutoComplete.setOnEditorActionListener((view, actionId, event) -> {
            Launcher.call(this, "onSubmitQuery");
            return true;
        });
    }

    public EditText getSearchAutoComplete() {
        return searchAutoComplete;
    }

    void onSubmitQuery() {
        submittedQuery = searchAutoComplete.getText().toString();
    }
}
