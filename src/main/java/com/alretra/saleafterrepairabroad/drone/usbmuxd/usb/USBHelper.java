/*
 * Opens the first attached USB accessory and lets the data engine use the two streams of its file
 * descriptor. The constructor registers a detach receiver. openAsync opens the accessory on a
 * worker thread, hands the streams to OnDataTranPrepared, marks the drone connected, broadcasts
 * the change and calls the status callback. readSyncFromUSB and writeSyncToUSB then move bytes,
 * close tears the link down, and release also unregisters the receiver, which ends the helper's
 * use.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBComm;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the attached USB accessory (the remote controller) and gives its two streams to the data
 * engine. Link changes are broadcast through USBComm and kept in the drone's connection status.
 */
public class USBHelper implements IConmunicateHelper {

    /**
     * Called on openAsync's worker thread with the input and output streams of the same
     * descriptor.
     */
    public interface OnDataTranPrepared {
        void onDataTranPrepared(FileInputStream inputStream, FileOutputStream outputStream);
    }

    private final Context mContext;
    private final UsbManager mUsbManager;
    private OnDataTranPrepared mOnDataTranPrepared;
    private UsbAccessory mAccessory;
    private ParcelFileDescriptor mFileDescriptor;
    private FileInputStream mInputStream;
    private FileOutputStream mOutputStream;
    /**
     * Set by openAsync; the detach receiver reports only while both this and mAccessory are set,
     * which means after a successful open.
     */
    private OnUSBConnStatusChanged mConnStatus;

    private final BroadcastReceiver mDetachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver only reports the detach and does not close the link itself; closing is
            // left to the callback's owner.
            if (mConnStatus != null && mAccessory != null) {
                mConnStatus.onUSBDisconnect(mAccessory);
            }
        }
    };

    public USBHelper(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        IntentFilter detached = new IntentFilter(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU on, the exported flag is passed; NOT_EXPORTED still lets system
            // broadcasts such as this detach action through.
            context.registerReceiver(mDetachReceiver, detached, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mDetachReceiver, detached);
        }
    }

    public void setOnDataTranPrepared(OnDataTranPrepared onDataTranPrepared) {
        mOnDataTranPrepared = onDataTranPrepared;
    }

    /**
     * Opens the first attached accessory on a worker thread. With none attached, or without
     * permission, onUSBConnectFailed is called and the link stays closed.
     */
    @Override
    public void openAsync(OnUSBConnStatusChanged connOb) {
        mConnStatus = connOb;
        new Thread(() -> {
            UsbAccessory[] accessories = mUsbManager == null ? null : mUsbManager.getAccessoryList();
            // Only the first accessory is tried. Without permission nothing is requested, so fd
            // stays null and the failure path runs.
            UsbAccessory accessory = accessories == null || accessories.length == 0 ? null : accessories[0];
            ParcelFileDescriptor fd = null;
            if (accessory != null && mUsbManager.hasPermission(accessory)) {
                fd = mUsbManager.openAccessory(accessory);
            }
            if (fd == null) {
                LogX.e("USB--> no accessory opened: " + accessory);
                USBComm.INSTANCE.broadcastUSBStatus(mContext, USBComm.INSTANCE.getACTION_USB_FAILED());
                connOb.onUSBConnectFailed(accessory);
                return;
            }
            // Inside the lambda, this is the helper, so this block shares the monitor of
            // writeSyncToUSB and close, and they never see half-set fields.
            synchronized (this) {
                mAccessory = accessory;
                mFileDescriptor = fd;
                mInputStream = new FileInputStream(fd.getFileDescriptor());
                mOutputStream = new FileOutputStream(fd.getFileDescriptor());
            }
            // The streams are handed on first, so the link is ready to write once it reads connected.
            if (mOnDataTranPrepared != null) {
                mOnDataTranPrepared.onDataTranPrepared(mInputStream, mOutputStream);
            }
            setUSBConnect(true);
            USBComm.INSTANCE.broadcastUSBStatus(mContext, USBComm.INSTANCE.getACTION_USB_CONNECTED());
            connOb.onUSBConnect(accessory);
        }).start();
    }

    @Override
    public void writeSyncToUSB(byte[] data) {
        writeSyncToUSB(data, 0, data.length);
    }

    @Override
    public synchronized void writeSyncToUSB(byte[] buff, int offset, int count) {
        // Writes before open or after close are silently dropped.
        if (mOutputStream == null) {
            return;
        }
        try {
            // The monitor keeps writes from different threads from interleaving and keeps close
            // from nulling the stream mid-write. IOException is only logged.
            mOutputStream.write(buff, offset, count);
        } catch (IOException e) {
            LogX.e("USB--> write failed: " + e);
        }
    }

    @Override
    public byte[] readSyncFromUSB() {
        // The local copy lets close null the field while a read is in progress. Reading is not
        // synchronized, so a blocked read never holds up writes.
        FileInputStream in = mInputStream;
        if (in == null) {
            return null;
        }
        byte[] buf = new byte[16 * 1024];
        try {
            int n = in.read(buf);
            // Reads up to 16 KiB per call and returns a copy trimmed to the count. End of stream,
            // zero bytes and errors all give null.
            return n <= 0 ? null : java.util.Arrays.copyOf(buf, n);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void close() {
        // The disconnect status and broadcast happen only if something was open, so repeated close
        // calls stay quiet; the fields are cleared even when closing throws.
        boolean wasOpen = mFileDescriptor != null;
        try {
            if (mInputStream != null) mInputStream.close();
            if (mOutputStream != null) mOutputStream.close();
            if (mFileDescriptor != null) mFileDescriptor.close();
        } catch (IOException e) {
            LogX.e("USB--> close: " + e);
        }
        mInputStream = null;
        mOutputStream = null;
        mFileDescriptor = null;
        mAccessory = null;
        if (wasOpen) {
            setUSBConnect(false);
            USBComm.INSTANCE.broadcastUSBStatus(mContext, USBComm.INSTANCE.getACTION_USB_DISCONNECTED());
        }
    }

    @Override
    public void release() {
        close();
        // Unregistering a receiver that is already unregistered throws IllegalArgumentException,
        // so release must run once.
        mContext.unregisterReceiver(mDetachReceiver);
    }

    private void setUSBConnect(boolean connect) {
        AlretraHandleMessageApp app = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        // Does nothing when the application or its drone is missing.
        if (app != null && app.drone != null) {
            app.drone.onUSBConnectChanged(connect);
        }
    }
}
