package app.telvozo.codec;

/**
 * When used with obtainStyledAttributes, keep these ids in ascending order.
 */
public abstract class StyleAttrs {
    public static final int[] attrs = {
            2130968981,
            2130969351,
            2130969497,
            2130969546
    };
}
