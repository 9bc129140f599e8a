package org.renrenia.tianliapplication.SwipeMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The order list of SWHomeFragment; it behaves as a plain ListView.
 */
public class SwipeMenuListView extends ListView {
    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
