// Stand-in for BGAQRCode's ZBarView (not served): the ZBar-decoding scanner view. The camera is a
// device, so this is QRCodeView's camera-less stand-in with the layout constructor.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
