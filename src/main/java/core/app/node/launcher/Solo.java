/*
 * Launcher entry whose apply intent goes out as a broadcast rather than an activity start, and
 * carries this app's name through a null extra value.
 */
package core.app.node.launcher;

import android.content.*;

import core.internal.node.Launcher;

public class Solo extends Launcher
{
    public Solo()
    {
        super("Solo", "home.solo.launcher.free", "home.solo.launcher.free.APPLY_THEME",
                "EXTRA_PACKAGENAME", "EXTRA_THEMENAME", null);
    }

    @Override
    protected void send(Context context, Intent intent)
    {
        context.sendBroadcast(intent);
    }
}
