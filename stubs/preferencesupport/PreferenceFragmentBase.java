// Stand-in for androidx.preference's PreferenceFragmentCompat: a fragment listing a preference screen's rows.
package preferencesupport;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

public abstract class PreferenceFragmentBase extends Fragment {
    public PreferenceController preferenceController;
    /** Set once a root screen is given. */
    public boolean havePreferences;
    /** Set once the view exists; later root screens are bound through message 1. */
    public boolean initDone;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            bindPreferences();
        }
        return true;
    });
    private LinearLayout list;

    /** Builds the screen for the root preference key (null: the whole xml). */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceController = new PreferenceController(requireContext());
        // This always passes a null root key, while androidx reads the key from the fragment's
        // arguments and also passes the saved state.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Rows go into a plain vertical layout inside a scroll view, where androidx uses a
        // RecyclerView and adapter.
        ScrollView scroll = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (havePreferences) {
            bindPreferences();
        }
        initDone = true;
    }

    /** Lists the rows of the root screen. */
    private void bindPreferences() {
        list.removeAllViews();
        if (preferenceController.rootScreen != null) {
            for (Preference preference : preferenceController.rootScreen.children) {
                list.addView(preference.createView(requireContext()));
            }
        }
    }
}
