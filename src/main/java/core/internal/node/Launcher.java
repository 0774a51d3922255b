package core.internal.node;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

// The apply intent carries this app's package under packageExtra, beside the extras' key, value
// pairs.
public abstract class Launcher
{
    public final String name;
    public final String pkg;
    private final String action;
    private final String packageExtra;
    private final String[] extras;

    protected Launcher(String name, String pkg, String action, String packageExtra, String... extras)
    {
        this.name = name;
        this.pkg = pkg;
        this.action = action;
        this.packageExtra = packageExtra;
        this.extras = extras;
    }

    public boolean isInstalled(Context context)
    {
        try
        {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public void apply(Context context)
    {
        if (!isInstalled(context))
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            return;
        }
        Intent intent = intent(context).putExtra(packageExtra, context.getPackageName());
        for (int x = 0; x < extras.length; x += 2)
            intent.putExtra(extras[x], extras[x + 1]);
        send(context, intent);
    }

    protected Intent intent(Context context)
    {
        return new Intent(action).setPackage(pkg);
    }

    protected void send(Context context, Intent intent)
    {
        context.startActivity(intent);
    }
}
