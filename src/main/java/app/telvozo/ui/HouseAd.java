/*
 * Holds a fixed catalog of house ads, each with a link, string and drawable resources and a
 * kid-safe flag. pick first filters the catalog, then draws uniformly from the entries left.
 */
package app.telvozo.ui;

import com.weldavel.telvozo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One entry of the house-ad catalog. In kid mode only kid-safe entries are picked.
 */
public final class HouseAd {
    private static final HouseAd[] CATALOG = {
        new HouseAd("https://example.org/app-one", R.string.house_ad_1_name,
                R.string.house_ad_1_description, R.drawable.house_ad_1_icon, true),
        new HouseAd("https://example.org/app-two", R.string.house_ad_2_name,
                R.string.house_ad_2_description, R.drawable.house_ad_2_icon, false),
    };

    public final String url;
    public final int nameRes;
    public final int descriptionRes;
    public final int iconRes;
    public final boolean kidSafe;

    private HouseAd(String url, int nameRes, int descriptionRes, int iconRes, boolean kidSafe) {
        this.url = url;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.kidSafe = kidSafe;
    }

    public static HouseAd pick(boolean kidMode, Random random) {
        List<HouseAd> eligible = new ArrayList<>();
        for (HouseAd ad : CATALOG) {
            // Without kid mode both entries qualify; with it only the first, the one marked
            // kid-safe, remains.
            if (!kidMode || ad.kidSafe) {
                eligible.add(ad);
            }
        }
        // nextInt needs a positive bound, so kid-mode picks rely on the catalog keeping at least
        // one kid-safe entry.
        return eligible.get(random.nextInt(eligible.size()));
    }
}
