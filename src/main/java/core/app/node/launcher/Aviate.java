/*
 * Launcher entry with a set-theme action and a single package extra.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class Aviate extends Launcher
{
    public Aviate()
    {
        super("Aviate", "com.tul.aviate",
                "com.tul.aviate.SET_THEME", "THEME_PACKAGE");
    }
}
