// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only the members the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Edges of the inner title's text that a badge can be placed against. */
public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
