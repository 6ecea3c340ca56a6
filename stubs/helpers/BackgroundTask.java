// Stand-in for the User Messaging Platform's form-preload task (renamed); with no form service it has nothing to do, and it is reached only after a loaded form is shown, which never happens; no app job reaches it.
package helpers;

public class BackgroundTask implements Runnable {
    public BackgroundTask(int kind, Object formManager) {
    }

    @Override
    public void run() {
    }
}
