/*
 * Defines a Binder IPC contract with three calls keyed by an integer USB channel: open it, close
 * it, and fetch a file descriptor for it. Stub is the service side. Its onTransact checks the
 * interface token, reads the channel int, calls the implementation, and writes a no-exception
 * marker followed by the result. Proxy is the client side and writes the same token and channel in
 * the same order, so both sides must agree on the transaction codes and on the field order.
 * asInterface returns the service object itself when caller and service share a process, and a
 * Proxy otherwise.
 */
package com.alretra.drone;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Each call may throw RemoteException when it crosses processes, and Stub and Proxy pass the int
 * results through unchanged.
 */
public interface IRemoteConnector extends android.os.IInterface {
    int openUSBAsync(int usbChannel) throws android.os.RemoteException;
    int closeUSBAsync(int usbChannel) throws android.os.RemoteException;
    ParcelFileDescriptor getFileDescriptor(int usbChannel) throws android.os.RemoteException;

    abstract class Stub extends Binder implements IRemoteConnector {
        /**
         * Proxy writes this string as the interface token and Stub checks it with
         * enforceInterface, so both strings must match exactly.
         */
        private static final String DESCRIPTOR = "com.alretra.drone.IRemoteConnector";

        /**
         * Stub and Proxy both dispatch on these codes, so changing any of them changes the wire
         * contract for every client.
         */
        static final int TRANSACTION_openUSBAsync = 1;
        static final int TRANSACTION_closeUSBAsync = 2;
        static final int TRANSACTION_getFileDescriptor = 3;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it in the same process.
            this.attachInterface(this, DESCRIPTOR);

        }

        /**
         * Cast an IBinder object into an IRemoteConnector interface,
         * generating a proxy if needed.
         */
        public static IRemoteConnector asInterface(IBinder obj) {
            // A null binder yields a null interface rather than a Proxy wrapping null.
            if ((obj == null)) {
                return null;
            }
            // In the same process the local object is returned directly, so calls skip parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRemoteConnector) {
                return (IRemoteConnector) iin;
            }
            // Any other binder is treated as remote and wrapped, and each call on it becomes a
            // transact.
            return new IRemoteConnector.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answering INTERFACE_TRANSACTION with the descriptor lets callers ask which
                // interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openUSBAsync: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so mismatched clients never reach the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    int uchannel = data.readInt();
                    int _result = this.openUSBAsync(uchannel);
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_closeUSBAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int uchannel = data.readInt();
                    int _result = this.closeUSBAsync(uchannel);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFileDescriptor:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int uchannel;
                    uchannel = data.readInt();
                    ParcelFileDescriptor _result = this.getFileDescriptor(uchannel);
                    reply.writeNoException();
                    // A presence flag of 1 or 0 precedes the descriptor, and Proxy reads that flag
                    // to decide between unparcelling and null.
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        // With PARCELABLE_WRITE_RETURN_VALUE, ParcelFileDescriptor closes its own
                        // descriptor once written, so the service side does not keep it open.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRemoteConnector {
            private IBinder mRemote;

            Proxy(IBinder remote) {

                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int openUSBAsync(int uchannel) throws android.os.RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(uchannel);
                    mRemote.transact(Stub.TRANSACTION_openUSBAsync, _data, _reply, 0);
                    // readException rethrows any exception the service wrote in place of the
                    // no-exception marker.
                    _reply.readException();
                    _result = _reply.readInt();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int closeUSBAsync(int uchannel) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(uchannel);
                    mRemote.transact(Stub.TRANSACTION_closeUSBAsync, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public ParcelFileDescriptor getFileDescriptor(int uchannel) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.ParcelFileDescriptor _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(uchannel);
                    mRemote.transact(Stub.TRANSACTION_getFileDescriptor, _data, _reply, 0);
                    _reply.readException();
                    int _valPresent;
                    _valPresent = _reply.readInt();
                    // A flag of 0 means the service returned null.
                    if ((_valPresent!=0)) {
                        _result = ParcelFileDescriptor.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
