/*
 * Text row for one launcher that says whether the launcher is installed. A tap applies the theme
 * through it and records a launcher/apply event under its name.
 */
package core.internal.widget;

import android.content.Context;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;
import com.kovdev.core.R;

import core.app.ThemeApp;
import core.internal.node.Launcher;

import javax.inject.Inject;

public class ApplyItemView extends TextView
{
    @Inject Tracker tracker;

    public ApplyItemView(Context context, Launcher launcher)
    {
        super(context);
        ((ThemeApp) context.getApplicationContext()).inject(this);
        setText(context.getString(launcher.isInstalled(context) ? R.string.launcher_installed
                : R.string.launcher_missing, launcher.name));
        setPadding(32, 32, 32, 32);
        // The install text is fixed at construction and is not refreshed after a tap.
        setOnClickListener(view ->
        {
            launcher.apply(context);
            tracker.sendEvent("launcher", "apply", launcher.name, null);
        });
    }
}
