package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LuckyNumberMessage extends GeneratedMessageLite<BrarimexProtoRoom$LuckyNumberMessage, BrarimexProtoRoom$LuckyNumberMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;

    public static final int LUCKYNUM_FIELD_NUMBER = 5;

    public static final int NUM_FIELD_NUMBER = 3;

    private static volatile Parser<BrarimexProtoRoom$LuckyNumberMessage> PARSER;

    public static final int RET_FIELD_NUMBER = 4;

    public static final int UNAME_FIELD_NUMBER = 2;

    private static final BrarimexProtoRoom$LuckyNumberMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$LuckyNumberMessage();

    private BrarimexProtoBase$MsgHeader header_;

    private BrarimexProtoUname$Uname uname_;

    private int num_;

    private int ret_;

    private String luckyNum_ = "";

    public BrarimexProtoBase$MsgHeader getHeader() {
        return (this.header_ == null) ? BrarimexProtoBase$MsgHeader.getDefaultInstance() : this.header_;
    }

    public BrarimexProtoUname$Uname getUname() {
        return (this.uname_ == null) ? BrarimexProtoUname$Uname.getDefaultInstance() : this.uname_;
    }

    public int getNum() {
        return this.num_;
    }

    public int getRet() {
        return this.ret_;
    }

    public String getLuckyNum() {
        return this.luckyNum_;
    }

    public static BrarimexProtoRoom$LuckyNumberMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<BrarimexProtoRoom$LuckyNumberMessage>parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LuckyNumberMessage();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\t\u0002\t\u0003\u0004\u0004\u0004\u0005\u0208", new Object[] { "header_", "uname_", "num_", "ret_", "luckyNum_" });
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BrarimexProtoRoom$LuckyNumberMessage> parser = PARSER;
        if (parser == null)
          synchronized (BrarimexProtoRoom$LuckyNumberMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            } 
          }  
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    } 
  }
  
  static {
    GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LuckyNumberMessage.class, DEFAULT_INSTANCE);
  }
  
  public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$LuckyNumberMessage, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(BrarimexProtoRoom$LuckyNumberMessage.DEFAULT_INSTANCE);
    }
  }
}
