/*
 * Callback for a tap on a child view of a row, receiving the view, the row position and the row's
 * data.
 */
package developer.cm.utils.change;

import android.view.View;

public interface ItemChildViewClickListener<T> {

    void childViewClicked(View v, int position, T data);
}
