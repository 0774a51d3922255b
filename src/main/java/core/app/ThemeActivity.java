/*
 * Hosts the app's single screen: a content area that show() fills with one fragment at a time, and
 * a menu view that the action bar toggles and that each show() hides again. On creation it
 * compares the installed version code with the one stored in the default preferences. When they
 * differ, it stores the new code and opens the update dialog, so the dialog appears once per
 * version.
 */
package core.app;

import android.app.*;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.*;

import com.kovdev.core.R;

import core.app.dialog.UpdatedDialog;

public class ThemeActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        try
        {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // With nothing stored, the default 0 is compared, so a first install counts as a
            // change too.
            if (prefs.getInt("version", 0) != version)
            {
                prefs.edit().putInt("version", version).apply();
                new UpdatedDialog().show(getFragmentManager(), null);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        View menu = findViewById(R.id.menu);
        // Every options item, the home-up arrow included, toggles the menu.
        menu.setVisibility(menu.isShown() ? View.GONE : View.VISIBLE);
        return true;
    }

    public void show(Fragment fragment, CharSequence title)
    {
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        getActionBar().setTitle(title);
        findViewById(R.id.menu).setVisibility(View.GONE);
    }
}
