/*
 * One wallpaper from the manifest; lists show its name and author on two lines.
 */
package core.internal.wallpaper;

public class Wallpaper
{
    public String name;
    public String author;
    public String url;

    @Override
    public String toString()
    {
        return name + "\n" + author;
    }
}
