/*
 * Carries four callbacks (session data, tagged messages, status codes and a stop notice) across an
 * Android Binder boundary. A holder of an IBinder gets a callable object from Stub.asInterface. On
 * the sending side, each Proxy method packs its arguments into a Parcel under the interface
 * descriptor and sends it as a one-way transaction numbered 1 to 4. On the receiving side,
 * Stub.onTransact reads the same fields in the same order and calls the matching abstract method.
 * The descriptor string, the transaction numbers and the field order must agree on both sides.
 */
package com.telmerex.mobile.sdk.hce.adapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because the Proxy implementations call IBinder.transact,
 * which can throw it.
 */
public interface HceLibCallback extends IInterface {
    public void onData(final long nSessionId, final byte nCmdId, final byte[] data) throws RemoteException;

    public void onMessage(final long nSessionId, final byte nCmdId, final String szTag, final byte[] szMessage) throws RemoteException;

    public void onStatusChanged(final int nStatus) throws RemoteException;

    public void onStop() throws RemoteException;

    /**
     * Receiving end: a concrete subclass supplies the four callbacks, and this class turns
     * incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements HceLibCallback
    {
        /**
         * Returns null for a null binder. It returns the binder's own local object when that
         * object is registered under the descriptor and implements this interface. Otherwise it
         * returns a Proxy that forwards each call through transact.
         */
        public static HceLibCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
            if (queryLocalInterface != null && queryLocalInterface instanceof HceLibCallback) {
                return (HceLibCallback)queryLocalInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Each case first checks the token with enforceInterface, which throws SecurityException
         * when the sender wrote a different descriptor, and then reads the arguments in the exact
         * order the Proxy wrote them. No case writes anything to reply.
         */
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // interface descriptor request
            if (code == 1598968902) {
                reply.writeString("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                return true;
            }
            switch (code) {
                case 1:
                    data.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    // Code 1 is onMessage, read as session id, command byte, tag string, then
                    // message bytes. The codes do not follow the declaration order of the methods,
                    // so keep them paired with the Proxy.
                    onMessage(data.readLong(), data.readByte(), data.readString(),
                        data.createByteArray());
                    return true;
                case 2:
                    data.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    // Code 2 is onData, which has no tag: session id, command byte, then the
                    // bytes.
                    onData(data.readLong(), data.readByte(), data.createByteArray());
                    return true;
                case 3:
                    data.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    this.onStatusChanged(data.readInt());
                    return true;
                case 4:
                    data.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    onStop();
                    return true;
                default:
                    // Codes not handled here go to Binder's default handling, which also covers
                    // the framework's own transaction codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending end: wraps a remote binder and turns each call into a transaction.
         */
        private static class Proxy implements HceLibCallback
        {
            private IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            public IBinder asBinder() {
                return this.remote;
            }
            
            public void onData(final long nSessionId, final byte nCmdId, final byte[] payload) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    data.writeLong(nSessionId);
                    data.writeByte(nCmdId);
                    data.writeByteArray(payload);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                    // receiver's onData to run. No reply Parcel is passed, and exceptions thrown
                    // by the receiver's method do not come back here.
                    this.remote.transact(2, data, null, 1);
                }
                finally {
                    // The Parcel came from the shared pool via obtain, so it is returned in
                    // finally even when transact throws.
                    data.recycle();
                }
            }
            
            public void onMessage(final long nSessionId, final byte nCmdId, final String szTag, final byte[] szMessage) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    data.writeLong(nSessionId);
                    data.writeByte(nCmdId);
                    // The tag goes before the bytes to match the read order of code 1. A null tag
                    // or null array is written as null and read back as null.
                    data.writeString(szTag);
                    data.writeByteArray(szMessage);
                    this.remote.transact(1, data, null, 1);
                }
                finally {
                    data.recycle();
                }
            }
            
            public void onStatusChanged(final int nStatus) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    data.writeInt(nStatus);
                    this.remote.transact(3, data, null, 1);
                }
                finally {
                    data.recycle();
                }
            }
            
            public void onStop() throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    // Only the interface token is sent; the receiver reads nothing after
                    // enforceInterface.
                    this.remote.transact(4, data, null, 1);
                }
                finally {
                    data.recycle();
                }
            }
        }
    }
}
