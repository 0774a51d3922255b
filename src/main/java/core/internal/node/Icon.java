/*
 * Holds one icon's drawable id, name, search text and category; lists show its name.
 */
package core.internal.node;

public class Icon
{
    public int res;
    public String searchName;
    public String name;
    public String categoryName;

    @Override
    public String toString()
    {
        return name;
    }
}
