/*
 * Stand-in for the Mars sample wrapper's task base (com.tencent.mars.sample.wrapper.remote): one
 * request that MarsServiceProxy.send puts on the long link under its command id. req2buf gives
 * the body to send; when the server answers with the same sequence number, buf2resp gets the
 * answer's body. onTaskEnd closes every task that waits for an answer: errType ERR_NONE after an
 * answer, ERR_TIMEOUT when none came in time, ERR_CANCELED when StnLogic.clearTask dropped it,
 * ERR_NETWORK when it could not be sent. A send-only task ends once written. The stand-in has
 * only the long link; the short (HTTP) channel settings are kept but never used.
 */
package com.tencent.mars.sample.wrapper.remote;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractTaskWrapper {

    public static final int ERR_NONE = 0;
    public static final int ERR_CANCELED = 1;
    public static final int ERR_NETWORK = 2;
    public static final int ERR_TIMEOUT = 3;

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final long msgId = NEXT_ID.incrementAndGet();
    private int cmdId;
    private String host;
    private String cgiPath;
    private boolean shortChannelSupport = true;
    private boolean longChannelSupport = true;
    private boolean sendOnly;

    /** Encodes the request body. */
    public abstract byte[] req2buf();

    /** Decodes the answer's body; returns 0 when it was understood. */
    public abstract int buf2resp(byte[] buf);

    public void onTaskEnd(int errType, int errCode) {
    }

    /** A number unique to this task in this process. */
    public long getMsg_id() {
        return msgId;
    }

    public void setHttpRequest(String host, String path) {
        this.host = host;
        this.cgiPath = path;
    }

    public String getHost() {
        return host;
    }

    public String getCgiPath() {
        return cgiPath;
    }

    public void setCmdID(int cmdId) {
        this.cmdId = cmdId;
    }

    public int getCmdID() {
        return cmdId;
    }

    public void setShortChannelSupport(boolean support) {
        shortChannelSupport = support;
    }

    public boolean isShortChannelSupport() {
        return shortChannelSupport;
    }

    public void setLongChannelSupport(boolean support) {
        longChannelSupport = support;
    }

    public boolean isLongChannelSupport() {
        return longChannelSupport;
    }

    public void setSendOnly(boolean sendOnly) {
        this.sendOnly = sendOnly;
    }

    public boolean isSendOnly() {
        return sendOnly;
    }
}
