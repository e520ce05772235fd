// Stand-in for the AndroidAutoSize library (me.jessyan.autosize, not served on Maven Central): only the members this app calls.
package me.jessyan.autosize.internal;

/** Marks a screen that is not rescaled (the stand-in rescales none). */
public interface CancelAdapt {
}
