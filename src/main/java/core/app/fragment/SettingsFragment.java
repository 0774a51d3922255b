/*
 * Settings screen built from the preferences XML resource, which keeps its values in the default
 * shared preferences.
 */
package core.app.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.kovdev.core.R;

public class SettingsFragment extends PreferenceFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
