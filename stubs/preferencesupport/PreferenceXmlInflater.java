// Stand-in for androidx.preference's PreferenceInflater: builds preferences from a preference xml by tag name.
package preferencesupport;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;

public final class PreferenceXmlInflater {
    private final Context context;

    /** The controller is the one the caller attaches the inflated screen to (Preference.j). */
    public PreferenceXmlInflater(Context context, PreferenceController controller) {
        // The controller is ignored, while androidx's inflater keeps its PreferenceManager.
        this.context = context;
    }

    /** Inflates the xml's root element, which must be a group, with all it holds. */
    public PreferenceGroup inflate(XmlResourceParser parser) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            PreferenceGroup root = (PreferenceGroup) create(parser);
            inflateChildren(parser, root);
            return root;
        } catch (Exception e) {
            throw new RuntimeException("Error inflating preference xml: " + e.getMessage(), e);
        }
    }

    private void inflateChildren(XmlResourceParser parser, PreferenceGroup group) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                Preference preference = create(parser);
                group.addPreference(preference);
                if (preference instanceof PreferenceGroup) {
                    inflateChildren(parser, (PreferenceGroup) preference);
                }
            }
        }
    }

    /** A tag is a kind's class name, short for the ones in androidx.preference. */
    private Preference create(XmlResourceParser parser) throws Exception {
        String name = parser.getName();
        // Tags without a dot get only this one prefix, and an intent or extra tag fails as an
        // unknown class, while androidx reads those into the parent preference's intent.
        Class<?> kind = Class.forName(name.contains(".") ? name : "androidx.preference." + name);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        return (Preference) kind.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
    }
}
