package app.telvozo.ui;

/**
 * When used with obtainStyledAttributes, keep these ids in ascending order.
 */
public abstract class ThemeAttrs {
    public static final int[] attrs = {
            2130968614,
            2130969175
    };
}
