// Stand-in for Play services basement's Feature; no app job reaches it.
package com.google.android.gms.common;

public class Feature {
    /**
     * Both arguments are dropped; Play services' Feature keeps them for getName and getVersion.
     */
    public Feature(String name, long version) {
    }
}
