package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LuckyDiceMessage extends
        GeneratedMessageLite<BrarimexProtoRoom$LuckyDiceMessage, BrarimexProtoRoom$LuckyDiceMessage.Builder> implements
        MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int UNAME_FIELD_NUMBER = 2;
    public static final int DICE1_FIELD_NUMBER = 3;
    public static final int DICE2_FIELD_NUMBER = 4;
    public static final int DICE3_FIELD_NUMBER = 5;
    public static final int TIMES_FIELD_NUMBER = 6;
    private static volatile Parser<BrarimexProtoRoom$LuckyDiceMessage> PARSER;
    public static BrarimexProtoRoom$LuckyDiceMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
    private static final BrarimexProtoRoom$LuckyDiceMessage
            DEFAULT_INSTANCE;
    private BrarimexProtoBase$MsgHeader header_;
    private BrarimexProtoUname$Uname uname_;
    private int dice1_;
    private int dice2_;
    private int dice3_;
    private int times_;

    static {
        // new instance
        DEFAULT_INSTANCE = new
                BrarimexProtoRoom$LuckyDiceMessage();
        // register the new instance
        GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LuckyDiceMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<BrarimexProtoRoom$LuckyDiceMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object o1) {
        switch (methodToInvoke){
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LuckyDiceMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"header_", "uname_", "dice1_", "dice2_", "dice3_", "times_",};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\t\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004", objects);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                Object object = null;
                return object;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BrarimexProtoRoom$LuckyDiceMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BrarimexProtoRoom$LuckyDiceMessage.class) {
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

    public int getDice1() {
        return this.dice1_;
    }

    public int getDice2() {
        return this.dice2_;
    }

    public int getDice3() {
        return this.dice3_;
    }

    public int getTimes() {
        return this.times_;
    }

    public BrarimexProtoUname$Uname getUname() {
        BrarimexProtoUname$Uname uname = this.uname_;
        return uname == null ? BrarimexProtoUname$Uname.getDefaultInstance() : uname;
    }
}
