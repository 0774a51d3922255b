/*
 * Named group of wallpapers from the manifest; lists show the name and the count, for example City
 * (0).
 */
package core.internal.wallpaper;

public class WallpaperCategory
{
    public String name;
    public Wallpaper[] wallpapers;

    @Override
    public String toString()
    {
        return name + " (" + wallpapers.length + ")";
    }
}
