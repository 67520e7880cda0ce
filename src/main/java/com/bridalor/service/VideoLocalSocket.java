package com.bridalor.service;

import android.app.Application;
import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes the aircraft's video frames from the USB to the local socket of the video player. While
 * no player listens, frames are dropped, and a connection is tried at most once a second.
 */
public class VideoLocalSocket {
    public static final String SOCKET_NAME = "alretra_video";
    private static final VideoLocalSocket INSTANCE = new VideoLocalSocket();
    private Application application;
    private Context context;
    private LocalSocket socket;
    private OutputStream out;
    private long lastConnectTry;

    public static VideoLocalSocket getInstance() {
        return INSTANCE;
    }

    public void setApplicatino(Application application) {
        this.application = application;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void sendData(byte[] data, int length, int type) {
        try {
            if (out == null) {
                long now = System.currentTimeMillis();
                if (now - lastConnectTry < 1000) {
                    return;
                }
                lastConnectTry = now;
                socket = new LocalSocket();
                socket.connect(new LocalSocketAddress(SOCKET_NAME));
                out = socket.getOutputStream();
            }
            out.write(data, 0, length);
        } catch (IOException e) {
            close();
        }
    }

    private void close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
    }
}
