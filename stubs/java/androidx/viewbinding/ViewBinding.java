/*
 * Small stand-in for androidx.viewbinding (not served by Maven Central): the interface the
 * binding classes in org.renrenia.tianliapplication.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
