/*
 * Launcher entry whose apply intent also carries a fixed theme-type extra with the value GO.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class Nova extends Launcher
{
    public Nova()
    {
        super("Nova", "com.teslacoilsw.launcher", "com.teslacoilsw.launcher.APPLY_ICON_THEME",
                "com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE",
                "com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
    }
}
