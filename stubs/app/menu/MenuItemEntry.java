// Stand-in for AppCompat's internal MenuItemImpl (renamed into app.*); no app job reaches it.
package app.menu;

public class MenuItemEntry {
    public boolean collapseActionView() {
        return false;
    }
}
