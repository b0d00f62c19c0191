/*
 * Builds the settings screen from an XML resource and installs it as the root of the preference
 * controller. Writes made during inflation are held back and applied once. A non-null key narrows
 * the root to a nested screen with that key. The "version" preference then gets a summary
 * provider.
 */
package com.selrarix.compass.fragments;

import callbacks.SummaryLambda;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import preferencesupport.PreferenceController;
import preferencesupport.PreferenceFragmentBase;
import preferencesupport.PreferenceXmlInflater;

import strings.StringJoin;

public final class SettingsFragment extends PreferenceFragmentBase {
    @Override
    public final void onCreatePreferences(String str) {
        PreferenceController controller = this.preferenceController;
        if (controller == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        controller.noCommit = true;
        PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, controller);
        XmlResourceParser xml = context.getResources().getXml(2132148228);
        PreferenceGroup group;
        try {
            group = inflater.inflate(xml);
        } finally {
            xml.close();
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) group;
        Preference preference = preferenceScreen;
        preference.onAttachedToHierarchy(controller);
        SharedPreferences.Editor editor = controller.editor;
        if (editor != null) {
            editor.apply();
        }
        controller.noCommit = false;
        // A given key must name a nested PreferenceScreen, or IllegalArgumentException is thrown;
        // a null key keeps the whole screen.
        if (str != null) {
            preference = preferenceScreen.findPreference(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(StringJoin.concat("Preference object with key ", str, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
        PreferenceController controller2 = this.preferenceController;
        PreferenceGroup currentRoot = controller2.rootScreen;
        // Installing the same screen again changes nothing; a different one detaches the old root
        // first.
        if (preferenceScreen2 != currentRoot) {
            if (currentRoot != null) {
                currentRoot.onDetached();
            }
            controller2.rootScreen = preferenceScreen2;
            if (preferenceScreen2 != null) {
                this.havePreferences = true;
                // After init, one message 1 is posted to redraw; the hasMessages check stops
                // repeated calls from posting duplicates.
                if (this.initDone) {
                    Handler handler = this.handler;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
        PreferenceController controller3 = this.preferenceController;
        Preference versionPreference = null;
        if (controller3 != null) {
            PreferenceGroup root = controller3.rootScreen;
            if (root != null) {
                versionPreference = root.findPreference("version");
            }
        }
        // The new summary provider only shows after notifyChanged refreshes the preference.
        if (versionPreference != null) {
            versionPreference.mSummaryProvider = new SummaryLambda(12);
            versionPreference.notifyChanged();
        }
    }
}
