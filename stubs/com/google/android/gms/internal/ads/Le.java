// Stand-in for emoji2's internal MetadataRepo (merged into a Play services ads name); no app job reaches it.
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

public class Le {
    public Object z;

    /**
     * Both arguments are dropped, while emoji2's MetadataRepo keeps the typeface and indexes the
     * list.
     */
    public Le(Typeface typeface, Object metadataList) {
    }
}
