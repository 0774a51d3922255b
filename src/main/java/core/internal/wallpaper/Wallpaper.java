package core.internal.wallpaper;

public class Wallpaper
{
    public String name;
    public String author;
    public String url;
    public String thumb;
}
