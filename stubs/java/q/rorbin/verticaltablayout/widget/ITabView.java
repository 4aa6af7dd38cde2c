// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry here serves: only the members the app uses.
package q.rorbin.verticaltablayout.widget;

/** Descriptions of a tab's parts, as given by a TabAdapter. */
public interface ITabView {
    /** Badge of a tab (the app never shows one). */
    class TabBadge {
    }

    /** Icon of a tab (the app never shows one). */
    class TabIcon {
    }

    /** Text of a tab and its colours when selected / not selected. */
    class TabTitle {
        public final String content;
        public final int colorSelected;
        public final int colorNormal;
        public final int titleTextSize;

        private TabTitle(Builder b) {
            content = b.content;
            colorSelected = b.colorSelected;
            colorNormal = b.colorNormal;
            titleTextSize = b.titleTextSize;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int titleTextSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int sizeSp) {
                titleTextSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
