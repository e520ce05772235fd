// Stand-in for the AndroidAutoSize library (me.jessyan.autosize, not served on Maven Central): only the members this app calls.
package me.jessyan.autosize.internal;

/** Implemented by a screen that sets its own design size (the stand-in does no rescaling). */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
