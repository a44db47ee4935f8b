package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LuckyNumRoomChangeMessage extends GeneratedMessageLite<BrarimexProtoRoom$LuckyNumRoomChangeMessage, BrarimexProtoRoom$LuckyNumRoomChangeMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;

    public static final int LUCKYNUMADMIN_FIELD_NUMBER = 5;

    public static final int LUCKYNUMCOST_FIELD_NUMBER = 3;

    public static final int LUCKYNUMRANGE_FIELD_NUMBER = 6;

    public static final int LUCKYNUMSWITCH_FIELD_NUMBER = 4;

    public static final int NUM_FIELD_NUMBER = 2;

    public static final int OPT_USER_FIELD_NUMBER = 7;

    private static volatile Parser<BrarimexProtoRoom$LuckyNumRoomChangeMessage> PARSER;

    private static final BrarimexProtoRoom$LuckyNumRoomChangeMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$LuckyNumRoomChangeMessage();

    private BrarimexProtoBase$MsgHeader header_;

    private int num_;

    private int luckyNumCost_;

    private int luckyNumSwitch_;

    private int luckyNumAdmin_;

    private int luckyNumRange_;

    private BrarimexProtoUname$UserInfo optUser_;

    public int getNum() {
        return this.num_;
    }

    public int getLuckyNumCost() {
        return this.luckyNumCost_;
    }

    public int getLuckyNumSwitch() {
        return this.luckyNumSwitch_;
    }

    public int getLuckyNumAdmin() {
        return this.luckyNumAdmin_;
    }

    public int getLuckyNumRange() {
        return this.luckyNumRange_;
    }

    public BrarimexProtoUname$UserInfo getOptUser() {
        return (this.optUser_ == null) ? BrarimexProtoUname$UserInfo.getDefaultInstance() : this.optUser_;
    }

    public static BrarimexProtoRoom$LuckyNumRoomChangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<BrarimexProtoRoom$LuckyNumRoomChangeMessage>parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LuckyNumRoomChangeMessage();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\t", new Object[] { "header_", "num_", "luckyNumCost_", "luckyNumSwitch_", "luckyNumAdmin_", "luckyNumRange_", "optUser_" });
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BrarimexProtoRoom$LuckyNumRoomChangeMessage> parser = PARSER;
        if (parser == null)
          synchronized (BrarimexProtoRoom$LuckyNumRoomChangeMessage.class) {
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
    GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LuckyNumRoomChangeMessage.class, DEFAULT_INSTANCE);
  }
  
  public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$LuckyNumRoomChangeMessage, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(BrarimexProtoRoom$LuckyNumRoomChangeMessage.DEFAULT_INSTANCE);
    }
  }
}
