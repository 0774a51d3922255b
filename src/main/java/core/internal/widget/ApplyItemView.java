package core.internal.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;
import com.kovdev.core.R;

import core.app.ThemeApp;
import core.internal.node.Launcher;

import javax.inject.Inject;

public class ApplyItemView extends TextView implements View.OnClickListener
{
    @Inject Tracker tracker;
    private final Launcher launcher;

    public ApplyItemView(Context context, Launcher launcher)
    {
        super(context);
        this.launcher = launcher;
        ((ThemeApp) context.getApplicationContext()).inject(this);
        setText(context.getString(launcher.isInstalled(context) ? R.string.launcher_installed
                : R.string.launcher_missing, launcher.name));
        setPadding(32, 32, 32, 32);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        launcher.apply(getContext());
        tracker.sendEvent("launcher", "apply", launcher.name, null);
    }
}
