package core.app.node.launcher;

import android.content.Context;
import android.content.Intent;

import com.kovdev.core.R;

import core.internal.node.Launcher;

public class KK extends Launcher
{
    public KK()
    {
        super("KK", "com.kk.launcher", "com.kk.launcher.APPLY_ICON_THEME",
                "com.kk.launcher.theme.EXTRA_PKG");
    }

    @Override
    protected Intent intent(Context context)
    {
        return super.intent(context)
                .putExtra("com.kk.launcher.theme.EXTRA_NAME", context.getString(R.string.app_name));
    }
}
