package core.app.node.launcher;

import android.content.Context;
import android.content.Intent;

import core.internal.node.Launcher;

public class ActionLauncher extends Launcher
{
    public ActionLauncher()
    {
        super("Action Launcher", "com.actionlauncher.playstore", null, "apply_icon_pack");
    }

    @Override
    protected Intent intent(Context context)
    {
        return context.getPackageManager().getLaunchIntentForPackage(pkg);
    }
}
