// Stand-in for an outside click action (renamed into app.*) that only a never-constructed library branch calls; no app job reaches it.
package app.action;

public interface ClickAction {
    void perform();
}
