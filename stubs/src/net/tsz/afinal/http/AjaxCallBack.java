// Stand-in for afinal's AjaxCallBack (afinal is not served): the answer of a FinalHttp request,
// delivered on the main thread.
package net.tsz.afinal.http;

public class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
