/*
 * Static helpers for the list screens: find the visible child of a tab frame and its list, lay the
 * list out so row views exist, tap rows, and call the refresh and scroll listeners directly
 * without gestures. select changes a spinner and idles so any posted selection callback runs.
 */
package org.renrenia.tianliapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.util.ReflectionHelpers;

/** Works the list screens of J5-J9: the tab on show, its rows, pull, scroll to the bottom, spinners. */
final class Lists {
    private Lists() {
    }

    /**
     * Returns the first visible child of the frame, and fails with an AssertionError rather than
     * returning null when none is visible.
     */
    static View shownTab(Activity activity, int frame) {
        ViewGroup f = activity.findViewById(frame);
        for (int i = 0; i < f.getChildCount(); i++) {
            if (f.getChildAt(i).getVisibility() == View.VISIBLE) {
                return f.getChildAt(i);
            }
        }
        throw new AssertionError("no tab on show");
    }

    static ListView shownList(Activity activity, int frame) {
        return shownTab(activity, frame).findViewById(R.id.list);
    }

    /**
     * A ListView only creates row views during layout, so the list is measured and laid out at
     * 1080 by 60000 pixels first; rows are indexed from the first visible position, and a row
     * outside the laid-out range comes back null.
     */
    static View row(ListView list, int pos) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(60000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tapRow(ListView list, int pos) {
        // Passes the row view, its position and its adapter id, as a real tap on the row would.
        list.performItemClick(row(list, pos), pos, list.getItemIdAtPosition(pos));
    }

    static void pull(View refreshLayout) {
        // Reads SwipeRefreshLayout's private mListener and calls it, so a refresh runs without a
        // swipe or its animation.
        SwipeRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(refreshLayout, "mListener");
        l.onRefresh();
    }

    static void scrollToBottom(ListView list) {
        // Laying out up to the last row puts the end of the list on screen before the private
        // scroll listener is told the scroll has come to rest.
        row(list, list.getCount() - 1);
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static void select(Spinner spinner, int position) {
        // The property is set only around this one call and cleared in finally, even if
        // setSelection throws, so it cannot leak into later spinners or tests.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
