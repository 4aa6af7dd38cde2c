// Stand-in for OkGo (com.lzy.okgo, not served by any registry here): only the members the app uses.
package com.lzy.okgo.model;

/** Download progress. */
public class Progress {
    /** Share of the body received so far, from 0 to 1. */
    public float fraction;
}
