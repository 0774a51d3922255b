/*
 * Has no apply action, so applying starts the launcher's own launch intent carrying this app's
 * package.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class ActionLauncher extends Launcher
{
    public ActionLauncher()
    {
        super("Action Launcher", "com.actionlauncher.playstore", null, "apply_icon_pack");
    }
}
