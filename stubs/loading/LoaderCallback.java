// Stand-in for emoji2's MetadataRepoLoaderCallback (renamed); no app job reaches it.
package loading;

import com.google.android.gms.internal.ads.Le;

public abstract class LoaderCallback {
    public abstract void onLoaded(Le metadataRepo);

    public abstract void onFailed(Throwable error);
}
