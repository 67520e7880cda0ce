// Stand-in for codbking DatePickDialog's OnSureLisener (not served): receives the confirmed date.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
