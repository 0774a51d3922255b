/*
 * Launcher entry applied by a set-theme action that carries this app's package in one extra.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class Apex extends Launcher
{
    public Apex()
    {
        super("Apex", "com.anddoes.launcher",
                "com.anddoes.launcher.SET_THEME", "com.anddoes.launcher.THEME_PACKAGE_NAME");
    }
}
