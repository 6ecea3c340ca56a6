// Stand-in for customview's ViewDragHelper (renamed); no app job reaches it.
package helpers;

public class DragHelper {
    public boolean keepSettling() {
        return false;
    }
}
