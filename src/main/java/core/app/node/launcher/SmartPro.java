/*
 * Launcher entry applied by its theme action, with this app's package under the key package.
 */
package core.app.node.launcher;

import core.internal.node.Launcher;

public class SmartPro extends Launcher
{
    public SmartPro()
    {
        super("Smart Launcher Pro", "ginlemon.flowerpro",
                "ginlemon.smartlauncher.setGSLTHEME", "package");
    }
}
