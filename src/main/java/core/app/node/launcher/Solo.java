package core.app.node.launcher;

import android.content.Context;
import android.content.Intent;

import com.kovdev.core.R;

import core.internal.node.Launcher;

public class Solo extends Launcher
{
    public Solo()
    {
        super("Solo", "home.solo.launcher.free", "home.solo.launcher.free.APPLY_THEME",
                "EXTRA_PACKAGENAME");
    }

    @Override
    protected Intent intent(Context context)
    {
        return super.intent(context).putExtra("EXTRA_THEMENAME", context.getString(R.string.app_name));
    }

    @Override
    protected void send(Context context, Intent intent)
    {
        context.sendBroadcast(intent);
    }
}
