// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves: only the members the app uses.
package com.ethanhua.skeleton;

/** A placeholder shown over a view while its data loads. */
public interface SkeletonScreen {
    /** Removes the placeholder and restores the real content. */
    void hide();
}
