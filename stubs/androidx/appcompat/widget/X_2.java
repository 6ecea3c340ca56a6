// Stand-in for an AppCompat font callback (merged name); no app job reaches it.
package androidx.appcompat.widget;

public class X_2 {
}
