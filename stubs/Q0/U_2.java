// Stand-in for the Play services measurement internal sgtm upload callback (merged name); no app job reaches it.
package Q0;

import java.io.IOException;

public interface U_2 {
    void a(int responseCode, IOException exception, byte[] body);
}
