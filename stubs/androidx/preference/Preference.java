// Stand-in for androidx.preference's Preference: one setting row (key, title, summary, a stored value).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import functions.UnaryFunction;
import preferencesupport.PreferenceController;

public class Preference {
    /** The attributes read from the xml, in ascending id order as obtainStyledAttributes wants them. */
    static final int[] ATTRS = {android.R.attr.entries, android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.entryValues};
    static final int ENTRIES = 0, TITLE = 1, KEY = 2, SUMMARY = 3, DEFAULT_VALUE = 4, ENTRY_VALUES = 5;

    /** The summary provider: given this preference, answers the summary to show. */
    public UnaryFunction mSummaryProvider;
    public final Context context;
    public final String key;
    public final CharSequence title;
    public final CharSequence summary;
    public final Object defaultValue;
    /** The stored value (Boolean or String), or null. */
    public Object value;
    public PreferenceController controller;
    private TextView titleView;
    private TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        key = a.getString(KEY);
        title = a.getText(TITLE);
        summary = a.getText(SUMMARY);
        defaultValue = a.hasValue(DEFAULT_VALUE) ? readDefault(a, DEFAULT_VALUE) : null;
        readAttributes(a);
        a.recycle();
    }

    /** The default value in the xml, as this kind stores it; a plain row stores none. */
    protected Object readDefault(TypedArray a, int index) {
        return null;
    }

    protected void readAttributes(TypedArray a) {
    }

    /** Attaches to the controller: reads the stored value, or writes the default through its editor. */
    public void onAttachedToHierarchy(PreferenceController controller) {
        this.controller = controller;
        if (key == null) {
            return;
        }
        // Every keyed row reads and writes the shared preferences, whereas the library skips this
        // for a preference whose persistent attribute is false.
        value = controller.prefs.getAll().get(key);
        if (value == null && defaultValue != null) {
            persist(defaultValue);
        }
    }

    /** Detaches from the controller. */
    public void onDetached() {
        controller = null;
    }

    /** Stores a new value and refreshes the row. */
    public final void persist(Object newValue) {
        value = newValue;
        SharedPreferences.Editor editor = controller.edit();
        if (newValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) newValue);
        } else {
            editor.putString(key, (String) newValue);
        }
        if (!controller.noCommit) {
            editor.apply();
        }
        notifyChanged();
    }

    public CharSequence getSummary() {
        return mSummaryProvider != null ? (CharSequence) mSummaryProvider.apply(this) : summary;
    }

    /** Makes the row: title and summary, then the kind's widget; a click goes to onClick. */
    public View createView(Context context) {
        LinearLayout row = new LinearLayout(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setTag(key);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        summaryView = new TextView(context);
        texts.addView(titleView);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        View widget = createWidget(context);
        if (widget != null) {
            row.addView(widget);
        }
        row.setOnClickListener(v -> onClick());
        notifyChanged();
        return row;
    }

    protected View createWidget(Context context) {
        return null;
    }

    protected void onClick() {
    }

    /** Notifies a change: refreshes the shown row. */
    public void notifyChanged() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        CharSequence text = getSummary();
        summaryView.setText(text);
        summaryView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        bindWidget();
    }

    protected void bindWidget() {
    }
}
