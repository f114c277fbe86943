/*
 * Serializable so lists of items can travel as intent extras.
 */
package ads;

import java.io.Serializable;

/**
 * One app of the more-apps list: its name, icon address and store link.
 */
public class ToolboxItem implements Serializable {
    public String name;
    public String icon;
    public String link;
}
