package core.internal.wallpaper;

import java.util.List;

public class WallpaperCategory
{
    public String name;
    public List<Wallpaper> wallpapers;
}
