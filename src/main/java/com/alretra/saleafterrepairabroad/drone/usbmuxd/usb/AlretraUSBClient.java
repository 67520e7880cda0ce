/*
 * Binds to AlretraUSBServices and asks its IRemoteConnector to open or close the USB link. Call
 * startService first. The connector stays null until onServiceConnected, so open calls made before
 * then do nothing. The connect callback then makes the open request itself, and the disconnect
 * callback closes the link. mIsStoped pairs opens with closes, and each change to it is copied to
 * ConnectStatus.mIsStoped.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.IRemoteConnector;

public class AlretraUSBClient {
    /**
     * Starts true so the first open after connecting gets through.
     */
    public boolean mIsStoped = true;
    private Context mContext;
    private IRemoteConnector mRemoteConnector;
    private ServiceConnection mConnectionService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mRemoteConnector = IRemoteConnector.Stub.asInterface(service);
            LogX.e("USB-->   onServiceConnected:" + mRemoteConnector);
            //打开USB
            openUsbOnActivityStart();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogX.e( "USB-->   onDisconnectService");
            //关闭USB
            closeUsbOnActivityStop();
        }
    };

    public AlretraUSBClient(Context context) {
        this.mContext = context;
    }

    public void startService() {
        LogX.e("USB-->  AlretraUSBClient 启动startService");
        Intent intent = new Intent();
        intent.setClass(mContext,AlretraUSBServices.class);
        // BIND_AUTO_CREATE creates the service if needed. The result comes later, through
        // mConnectionService.
        mContext.bindService(intent, mConnectionService, Context.BIND_AUTO_CREATE);
    }

    public void stopBindService() {
        LogX.e("USB-->   AlretraUSBClient stopBindService");
        // mConnectionService is set when the object is built, so this test always passes.
        // Android's unbindService throws IllegalArgumentException if nothing is bound, so call
        // this only after startService.
        if (mConnectionService != null) {
            //解除与Service的绑定
            mContext.unbindService(mConnectionService);
        }
    }

    /**
     * A RemoteException is only logged. mIsStoped stays false after it, so later opens are skipped
     * until a close resets the flag.
     */
    private void openUsb(int reset) {
        try {
            LogX.e( "USB-->  mRemoteConnector:" + mRemoteConnector + "     ,reset:" + reset);
            if (mRemoteConnector != null) {
                mRemoteConnector.openUSBAsync(reset);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void opneConnectedUSB() {
        LogX.e( "=========>USB 打开 mIsStoped=" + mIsStoped);
        openUsbOnActivityStart();
    }


    public void openUsbOnActivityStart() {
        LogX.e("USB-->2-------> openUsbOnActivityStart  "+mIsStoped);
        // The flag makes repeated opens no-ops until closeUsbOnActivityStop, or a failed or closed
        // link (USBBroadcastReceiver), resets it. The static ConnectStatus copy is updated with it.
        // Before the service connects the flag stays set, so onServiceConnected sends the open.
        if (mIsStoped && mRemoteConnector != null) {
            mIsStoped = false;
            ConnectStatus.mIsStoped = false;
            LogX.e("USB-->2-------> openUsbOnActivityStart");
            openUsb(1);
        }
    }


    /**
     * Clears the flag before closeUsb, so a second call does nothing and the next
     * openUsbOnActivityStart sends a new open.
     */
    public void closeUsbOnActivityStop() {
        if (!mIsStoped) {
            LogX.e("USB-->------->2 closeUsbOnActivityStop");
            mIsStoped = true;
            ConnectStatus.mIsStoped = true;
            closeUsb();
        }
    }

    /**
     * mIsStoped is not changed here. If this is called directly, the flag stays false and
     * openUsbOnActivityStart skips every open until closeUsbOnActivityStop runs.
     */
    public void closeUsb() {
        try {
            if (mRemoteConnector != null) {
                LogX.e("USB-->-------> closeUsb    ");
                mRemoteConnector.closeUSBAsync(1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
