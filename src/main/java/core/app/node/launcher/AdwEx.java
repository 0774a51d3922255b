/*
 * Launcher entry with its own set-theme action and a package-name extra, and no further extras.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class AdwEx extends Launcher
{
    public AdwEx()
    {
        super("ADW Ex", "org.adwfreak.launcher",
                "org.adw.launcher.SET_THEME", "org.adw.launcher.theme.NAME");
    }
}
