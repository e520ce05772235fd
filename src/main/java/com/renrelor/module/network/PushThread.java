/*
 * Keeps one TCP connection to a push server on its own thread: it connects, sends a bind frame
 * carrying the id, and treats a three-byte "200" reply as a successful bind. Once bound, it reads
 * length-prefixed frames until the stream ends or fails, hands each non-empty body to the
 * callback, and reports every state change through that same callback. Outgoing frames are built
 * by send on the stream that run stores only after binding. A failed bind is retried with a
 * doubling delay only when auto reconnect is set, but a bound session that ends always ends the
 * thread.
 */
package com.renrelor.module.network;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public class PushThread extends Thread {
    private static final String TAG = "PushThread";
    private long mId;
    private String mHost;
    private int mPort;
    private OutputStream os;
    private Socket socket;
    /**
     * Doubled after each failed bind while below MAX_SLEEP, so the waits run 3, 6, 12 … 768, 1536
     * seconds and then stay at 1536.
     */
    private int sleep_sec = 3;
    private static final int MAX_SLEEP = 1536;
    private boolean auto_reconnect = false;
    private Callback callback;
    /**
     * Reused by every send call, so no outgoing frame can exceed BUFF_SIZE bytes.
     */
    private byte[] buff_write;
    private int state = STATE_UNBIND;
    private static final int BUFF_SIZE = 10240;
    public static final int STATE_BIND_SUCCESS = 0;
    public static final int STATE_BIND_FAILED = 1;
    public static final int STATE_UNBIND = 2;
    public static final int STATE_CONNECTING = 3;

    public interface Callback {
        void onStateChange(int state);

        void onReceiveData(byte[] data);
    }

    public PushThread(long id, String host, int port, boolean auto_reconnect, Callback callback) {
        super();
        this.mId = id;
        mHost = host;
        mPort = port;
        this.auto_reconnect = auto_reconnect;
        this.callback = callback;
        buff_write = new byte[BUFF_SIZE];
    }

    public boolean send(long[] ids, byte[] data) {
        return send(ids, data, data.length);
    }

    public boolean send(long[] ids, byte[] data, int data_length) {
        // Frame layout is a 4-byte big-endian total length that counts itself, type byte 2, a
        // 4-byte id count, 8 bytes per id, then the payload; for 2 ids and 10 bytes that is
        // 4+4+1+16+10 = 35.
        int l = 4 + 4 + 1 + ids.length * 8 + data_length;
        // os stays null until run has bound, so sends made before binding return false.
        if (os == null || !socket.isConnected() || l > BUFF_SIZE || data_length < 0)
            return false;
        intToByte4(l, buff_write, 0);
        buff_write[4] = 2;
        intToByte4(ids.length, buff_write, (4 + 1));
        for (int i = 0; i < ids.length; ++i)
            longToByte8(ids[i], buff_write, (4 + 4 + 1 + i * 8));
        // The payload starts at 9 + 8n, right after the last id.
        System.arraycopy(data, 0, buff_write, 4 + 1 + 4 + ids.length * 8, data_length);
        try {
            os.write(buff_write, 0, l);
            os.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes the most significant byte first, so 35 becomes 0, 0, 0, 35.
     */
    private static void intToByte4(int i, byte[] bt, int offset) {
        for (int j = 0; j < 4; ++j)
            bt[offset + j] = (byte) (i >> ((3 - j) * 8));
    }

    private static void longToByte8(long i, byte[] bt, int offset) {
        for (int j = 0; j < 8; ++j)
            bt[offset + j] = (byte) (i >> ((7 - j) * 8));
    }

    /**
     * Returns the body length with the body placed at the start of bytes, -1 at end of stream, and
     * 0 when the body is larger than the buffer.
     */
    private static int recv(InputStream is, byte[] bytes) throws IOException {
        int header_read = 0;
        while (header_read < 4) {
            int bytesRead = is.read(bytes, header_read, 4 - header_read);
            if (bytesRead == -1) {
                return -1;
            }
            header_read += bytesRead;
        }
        int net_need_read_bytes = (bytes[3] & 0xFF) | ((bytes[2] & 0xFF) << 8) | ((bytes[1] & 0xFF) << 16) | ((bytes[0] & 0xFF) << 24);
        int read_need_read_bytes = net_need_read_bytes - 4;
        // An oversized body is left unread, and a header value of 4 or less skips the loop below,
        // so both cases return 0.
        if (read_need_read_bytes > BUFF_SIZE)
            return 0;
        // the body overwrites the header at the start of the buffer
        int ret = 0;
        while (ret < read_need_read_bytes) {
            int bytesRead = is.read(bytes, ret, read_need_read_bytes - ret);
            if (bytesRead == -1) {
                return -1;
            }
            ret += bytesRead;
        }
        return ret;
    }

    private void setConnectState(int state) {
        this.state = state;
        // The callback runs on whichever thread changes the state, which is the push thread inside
        // run.
        callback.onStateChange(state);
    }

    public int getConnectState() {
        return state;
    }

    @Override
    public void run() {
        byte[] recv_buff = new byte[BUFF_SIZE];
        while (true) {
            boolean bound;
            try {
                socket = new Socket();
                setConnectState(STATE_CONNECTING);
                socket.connect(new InetSocketAddress(mHost, mPort), 3000);
                // This 2-second timeout guards only the bind reply; a timeout throws an
                // IOException, so the bind counts as failed.
                socket.setSoTimeout(2000);
                socket.setKeepAlive(true);
                // Bind frame: length 13 (4 + 1 + 8), type byte 1, then the 8-byte id written at
                // offset 5.
                byte[] bytes = {0, 0, 0, 13, 1, 0, 0, 0, 0, 0, 0, 0, 0};
                longToByte8(mId, bytes, 5);
                socket.getOutputStream().write(bytes);
                socket.getOutputStream().flush();
                int bytes_read = recv(socket.getInputStream(), recv_buff);
                // the server acknowledges the bind with "200"
                bound = bytes_read == 3 && recv_buff[0] == '2' && recv_buff[1] == '0' && recv_buff[2] == '0';
            } catch (IOException e) {
                bound = false;
            }
            if (bound) {
                try {
                    // Clears the timeout so that the receive loop blocks until data arrives or the
                    // socket closes.
                    socket.setSoTimeout(0);
                    os = socket.getOutputStream();
                    InputStream is = socket.getInputStream();
                    setConnectState(STATE_BIND_SUCCESS);
                    while (socket.isConnected()) {
                        int bytes_read = recv(is, recv_buff);
                        if (bytes_read == -1) {
                            break;//remote closed
                        }
                        if (bytes_read == 0) {//empty or oversized frame
                            continue;
                        }
                        callback.onReceiveData(Arrays.copyOf(recv_buff, bytes_read));
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
                setConnectState(STATE_UNBIND);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                // A bound session that ends is not retried, even when auto reconnect is set.
                return;
            }
            setConnectState(STATE_BIND_FAILED);
            try {
                if (socket != null)
                    socket.close();
            } catch (IOException ignored) {
            }
            if (!auto_reconnect)
                return;
            try {
                sleep(sleep_sec * 1000);
                if (sleep_sec < MAX_SLEEP)
                    sleep_sec *= 2;
            } catch (InterruptedException ignored) {
                // An interrupt during the backoff wait ends the thread after reporting the failure
                // again.
                setConnectState(STATE_BIND_FAILED);
                return;
            }
        }
    }

    @Override
    public void interrupt() {
        try {
            // Closing the socket makes a blocked connect or read in run throw, so the thread can
            // leave its loop; super.interrupt then wakes a pending sleep.
            if (socket != null)
                socket.close();
        } catch (IOException ignored) {
        }
        super.interrupt();
    }
}
