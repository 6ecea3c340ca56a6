// Stand-in for AppCompat's internal Toolbar.ExpandedActionViewMenuPresenter; no app job reaches it.
package androidx.appcompat.widget;

import app.menu.MenuItemEntry;

public class a1_2 {
    public MenuItemEntry x;
}
