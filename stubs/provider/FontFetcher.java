// Stand-in for emoji2's internal FontProviderHelper (renamed); no app job reaches it.
package provider;

public class FontFetcher {
}
