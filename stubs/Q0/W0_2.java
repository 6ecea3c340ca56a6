// Stand-in for the Play services measurement internal network-upload callback (merged name); no app job reaches it.
package Q0;

import java.io.IOException;
import java.util.Map;

public interface W0_2 {
    void e(String url, int responseCode, IOException exception, byte[] body, Map headers);
}
