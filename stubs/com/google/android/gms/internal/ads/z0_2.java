// Stand-in for the consent request parameters (merged name). Plain behaviour: an opaque value.
package com.google.android.gms.internal.ads;

public final class z0_2 {
}
