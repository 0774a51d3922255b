/*
 * One help entry: a title and body, plus either a link, which makes it a LINK entry opened on tap,
 * or no link, which makes it a TEXT entry.
 */
package core.internal.node;

public class Help
{
    public enum HelpType
    {
        TEXT, LINK
    }

    public String title;
    public String body;
    public String link;
    public HelpType type;

    public Help()
    {
    }

    public Help(String title, String body, String link)
    {
        this.title = title;
        this.body = body;
        this.link = link;
        type = link == null ? HelpType.TEXT : HelpType.LINK;
    }

    @Override
    public String toString()
    {
        return title + "\n" + body;
    }
}
