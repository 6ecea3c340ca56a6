// Stand-in for Play services' app-set exception (merged name); no app job reaches it.
package J0;

public class d extends Exception {
    public d(String message) {
        super(message);
    }
}
