/*
 * Launcher entry whose theme-settings action takes this app's package under the plain key
 * packageName.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class Atom extends Launcher
{
    public Atom()
    {
        super("Atom", "com.dlto.atom.launcher",
                "com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS", "packageName");
    }
}
