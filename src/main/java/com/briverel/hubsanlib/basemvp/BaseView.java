package com.briverel.hubsanlib.basemvp;

/**
 * What every screen served by a presenter can show: a message about a finished call, or an error.
 */
public interface BaseView {
    void showMessage(String message, String method);

    void showErrorView(String msg);
}
