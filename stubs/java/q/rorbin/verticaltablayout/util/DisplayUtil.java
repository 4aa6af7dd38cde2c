// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry here serves: only the members the app uses.
package q.rorbin.verticaltablayout.util;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
