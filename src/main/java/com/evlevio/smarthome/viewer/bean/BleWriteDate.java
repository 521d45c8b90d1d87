/*
 * Wraps one outgoing Bluetooth provisioning message in a ByteBuffer and hands it out through
 * getMsg. In the length-header mode, the constructor puts a 20-byte header from getMsgSize in
 * front of the message, and getMsg returns 20-byte chunks until the buffer is drained. In the
 * other mode, getMsg returns the whole message in one call. The buffer's read position is the
 * state shared between calls, and clear() resets it so the whole buffer is read again from the
 * start. The listener and the success flag are only stored here for the caller.
 */
package com.evlevio.smarthome.viewer.bean;

import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleWriteListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

import app.model.defaults.SdkLogger;

/**
 * 蓝牙配网发送消息封装.
 */
public class BleWriteDate {

    private ByteBuffer buffer = null;
    private OnBleWriteListener listener = null;
    private boolean isWriteSuccess = false;
    /**
     * Set once in the constructor; it selects both the header and the 20-byte chunking in getMsg.
     */
    private boolean mIsLangtong ;


    /**
     * @param message  需要发送的消息
     * @param listener 发送结果监听
     * @param isLangtong 是否在消息前附加长度头并按20字节分包发送
     */
    public BleWriteDate(byte[] message, OnBleWriteListener listener, boolean isLangtong) {
        mIsLangtong = isLangtong;
        SdkLogger.instance.debugWithTag("BleWriteDate","isLangtong:"+isLangtong+",message:"+Arrays.toString(message));
        if(isLangtong)
        {
            // This is null for an empty message, so buffer stays null and every later getMsg call
            // returns null.
            byte[] sendWifiMsgSize = getMsgSize(message.length);
            SdkLogger.instance.debugWithTag("BleWriteDate","sendWifiMsgSize:"+sendWifiMsgSize);
            if(sendWifiMsgSize!=null){
                // Example: a 30-byte message gives a 50-byte buffer, 20 header bytes then the
                // message; the flip leaves position 0 and limit 50 for reading.
                buffer = ByteBuffer.allocate(sendWifiMsgSize.length+message.length);
                buffer.put(sendWifiMsgSize);
                buffer.put(message);
                ((Buffer) buffer).flip();
            }
        }else {
            buffer = ByteBuffer.allocate(message.length);
            buffer.put(message);
            ((Buffer) buffer).flip();
        }
        SdkLogger.instance.debugWithTag("BleWriteDate","buffer:"+buffer);
        if (buffer != null) {
            SdkLogger.instance.debugWithTag("BleWriteDate","limit:"+buffer.limit()+"//capacity:"+buffer.capacity());
        }

        this.listener = listener;
    }
    /**
     * Sets position to 0 and limit to capacity without erasing data, so later getMsg calls return
     * the whole buffer, header included, again. The call goes through Buffer so it binds to
     * Buffer's own method rather than ByteBuffer's covariant override added in Java 9.
     */
    public void clear() {
        if (buffer != null) {
            ((Buffer) buffer).clear();
        }
    }

    public byte[] getMsg(){
        // Null means nothing is left to send: either no buffer was built or every byte has already
        // been handed out.
        if(buffer == null || buffer.remaining() <= 0)
        {
            int bufferSize = buffer == null ? 0 : buffer.remaining();
            SdkLogger.instance.debugWithTag("BleWriteDate","bufferSize:"+bufferSize);
            return null;
        }
        if(mIsLangtong)
        {
            SdkLogger.instance.debugWithTag("BleWriteDate","buffer.remaining():"+buffer.remaining());
            // Trace for the 50-byte buffer: calls read 20, 20 and 10 bytes, and the fourth call
            // returns null.
            int size = Math.min(buffer.remaining(), 20);
            SdkLogger.instance.debugWithTag("BleWriteDate","size:"+size);
            // The array is always 20 bytes, so a short last chunk is zero-filled past size; the
            // 10-byte chunk above comes back as 10 data bytes and 10 zeros.
            byte[] bytes = new byte[20];
            buffer.get(bytes,0,size);
            return bytes;
        }else
        {
            // The whole remainder goes out at once, so a second call finds nothing left and
            // returns null.
            int size = buffer.remaining();
            byte[] bytes = new byte[size];
            buffer.get(bytes,0,size);
            return bytes;
        }

    }

    /**
     * 获取蓝牙配网设置消息大小
     * @param length 数据长度
     * @return 消息体
     */
    private byte[] getMsgSize(int length) {
        if (length <= 0) {
            return null;
        }
        // The header is 20 bytes: a fixed marker byte, the length big-endian in bytes 1 to 4, and
        // zeros in the remaining 15.
        byte[] buf = new byte[20];
        buf[0] = -103;
        // Example: length 300 (0x12C) gives bytes 1 to 4 as 0, 0, 1 and 44 (0x2C).
        buf[1] = (byte) ((length & 0xFF000000) >> 24 & 0xFF);
        buf[2] = (byte) ((length & 0xFF0000) >> 16 & 0xFF);
        buf[3] = (byte) ((length & 0xFF00) >> 8 & 0xFF);
        buf[4] = (byte) (length & 0xFF);
        return buf;
    }

    public OnBleWriteListener getListener() {
        return listener;
    }

    public boolean isWriteSuccess() {
        return isWriteSuccess;
    }

    /**
     * The class never sets this flag itself; it only keeps what the code doing the write reports.
     */
    public void setWriteSuccess(boolean writeSuccess) {
        isWriteSuccess = writeSuccess;
    }
}
