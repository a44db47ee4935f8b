package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LuckyBoxMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$LuckyBoxMessage, BrarimexProtoRoom$LuckyBoxMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int UNAME_FIELD_NUMBER = 2;
    public static final int BOX_ID_FIELD_NUMBER = 3;
    public static final int MSG_FIELD_NUMBER = 4;
    public static final int BOX_TYPE_FIELD_NUMBER = 5;
    public static final int BOX_NUM_FIELD_NUMBER = 6;
    public static final int VALID_BOX_FIELD_NUMBER = 7;
    public static final int END_TIME_FIELD_NUMBER = 8;
    private static volatile Parser<BrarimexProtoRoom$LuckyBoxMessage> PARSER;
    public static BrarimexProtoRoom$LuckyBoxMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
    private static final BrarimexProtoRoom$LuckyBoxMessage
            DEFAULT_INSTANCE;
    private BrarimexProtoBase$MsgHeader header_;
    private BrarimexProtoUname$Uname uname_;
    private String boxId_ = "";
    private String msg_ = "";
    private int boxType_;
    private int boxNum_;
    private int validBox_;
    private int endTime_;

    static {
        // new instance
        DEFAULT_INSTANCE = new
                BrarimexProtoRoom$LuckyBoxMessage();
        // register the new instance
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LuckyBoxMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<BrarimexProtoRoom$LuckyBoxMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
        switch (methodToInvoke){
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LuckyBoxMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "uname_", "boxId_", "msg_", "boxType_", "boxNum_", "validBox_", "endTime_",};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\t\u0002\t\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004", objects);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                Object object = null;
                return object;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$LuckyBoxMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$LuckyBoxMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new
                                    DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public BrarimexProtoBase$MsgHeader getHeader() {
        BrarimexProtoBase$MsgHeader header = this.header_;
        return header == null ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : header;
    }

    public BrarimexProtoUname$Uname getUname() {
        BrarimexProtoUname$Uname uname = this.uname_;
        return uname == null ? BrarimexProtoUname$Uname.getDefaultInstance() : uname;
    }

    public String getBoxId() {
        return this.boxId_;
    }

    public String getMsg() {
        return this.msg_;
    }

    public int getBoxType() {
        return this.boxType_;
    }

    public int getBoxNum() {
        return this.boxNum_;
    }

    public int getValidBox() {
        return this.validBox_;
    }

    public int getEndTime() {
        return this.endTime_;
    }
}
