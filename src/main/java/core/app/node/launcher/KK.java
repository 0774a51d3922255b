/*
 * Launcher entry whose one extra pair has a null value, so that extra carries this app's name.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class KK extends Launcher
{
    public KK()
    {
        super("KK", "com.kk.launcher", "com.kk.launcher.APPLY_ICON_THEME",
                "com.kk.launcher.theme.EXTRA_PKG", "com.kk.launcher.theme.EXTRA_NAME", null);
    }
}
