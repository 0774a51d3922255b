/*
 * One menu row: a title resource, an optional icon name, a fragment class and a divider flag.
 */
package core.internal.node;

public class MenuItem
{
    public int res;
    public boolean divider;
    public Class clss;
    public String icon;
    public int title;
}
