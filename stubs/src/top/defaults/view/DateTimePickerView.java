// Stand-in for top.defaults DateTimePickerView (not served): the app only places it in a layout,
// so it is an empty FrameLayout that can be inflated.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DateTimePickerView extends FrameLayout {
    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
