/*
 * A bound service that creates and starts a DataEngine when it is created, and closes USB on
 * destroy. Clients call the binder's openUSBAsync and closeUSBAsync, which pass straight to the
 * engine.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.alretra.drone.IRemoteConnector;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.DataEngine;
import com.briverel.hubsanlib.commonutils.LogX;

/**
 * The bound service that owns the USB link: AlretraUSBClient opens and closes it through the
 * IRemoteConnector binder, and the DataEngine carries the bytes.
 */
public class AlretraUSBServices extends Service {
    private DataEngine mDataEngine;

    private final IRemoteConnector.Stub mBinder = new IRemoteConnector.Stub() {
        @Override
        public int openUSBAsync(int uchannel) {
            // Any nonzero uchannel becomes true. The result is 0 whatever the engine does.
            mDataEngine.openUSBAsync(uchannel != 0);
            return 0;
        }

        @Override
        public int closeUSBAsync(int uchannel) {
            mDataEngine.closeUSB();
            return 0;
        }

        @Override
        public ParcelFileDescriptor getFileDescriptor(int uchannel) {
            // No descriptor is handed out here, so callers always get null.
            return null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogX.e("USB--> AlretraUSBServices onCreate");
        // The engine exists before onBind can return the binder, so the binder's calls always find
        // it.
        mDataEngine = new DataEngine(this);
        mDataEngine.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mDataEngine.closeUSB();
        super.onDestroy();
    }
}
