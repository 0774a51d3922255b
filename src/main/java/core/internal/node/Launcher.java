/*
 * Describes one home-screen launcher and how to hand it this icon theme. apply() opens the
 * launcher's store page when it is missing. Otherwise it builds the theme intent and passes it to
 * send(), which subclasses may override.
 */
package core.internal.node;

import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kovdev.core.R;

public abstract class Launcher
{
    public final String name;
    public final String pkg;
    private final String action;
    private final String packageExtra;
    private final String[] extras;

    // The apply intent, or with no action the launch intent, carries this app's package under
    // packageExtra, and extras as key, value pairs; a null value stands for this app's name.
    protected Launcher(String name, String pkg, String action, String packageExtra, String... extras)
    {
        this.name = name;
        this.pkg = pkg;
        this.action = action;
        this.packageExtra = packageExtra;
        this.extras = extras;
    }

    /**
     * Installed means the package manager knows the package; a failed lookup reads as not
     * installed.
     */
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
        Intent intent = action != null ? new Intent(action)
                : context.getPackageManager().getLaunchIntentForPackage(pkg);
        intent.putExtra(packageExtra, context.getPackageName());
        // Steps through the extras two at a time; with extras {"k", "GO"} it puts "GO" under k, so
        // each even index holds a key.
        for (int x = 0; x < extras.length; x += 2)
            intent.putExtra(extras[x], extras[x + 1] != null ? extras[x + 1] : context.getString(R.string.app_name));
        send(context, intent);
    }

    /**
     * Starts an activity by default; a subclass can broadcast instead.
     */
    protected void send(Context context, Intent intent)
    {
        context.startActivity(intent);
    }
}
