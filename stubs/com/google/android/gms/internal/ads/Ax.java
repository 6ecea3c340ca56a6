// Stand-in for the Play services ads internal immutable list (merged name); no app job reaches it.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class Ax extends AbstractList<String> {
}
