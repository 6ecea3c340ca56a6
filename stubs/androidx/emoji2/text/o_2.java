// Stand-in for emoji2's internal FontRequestEmojiCompatConfig loader; no app job reaches it.
package androidx.emoji2.text;

import android.content.Context;
import common.FontResult;
import loading.LoaderCallback;
import provider.FontFetcher;

public class o_2 {
    public Object z;
    public LoaderCallback D;
    public Context w;
    public FontFetcher y;

    public FontResult c() {
        return null;
    }

    public void b() {
    }
}
