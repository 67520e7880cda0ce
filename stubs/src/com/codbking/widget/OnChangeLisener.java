// Stand-in for codbking DatePickDialog's OnChangeLisener (not served): receives each date the
// user scrolls to before confirming.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
