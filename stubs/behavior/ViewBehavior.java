// Stand-in for CoordinatorLayout's Behavior base class (renamed); no app job reaches it.
package behavior;

public class ViewBehavior {
}
