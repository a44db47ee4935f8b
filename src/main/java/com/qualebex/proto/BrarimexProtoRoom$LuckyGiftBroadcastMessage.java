package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LuckyGiftBroadcastMessage extends GeneratedMessageLite<BrarimexProtoRoom$LuckyGiftBroadcastMessage, BrarimexProtoRoom$LuckyGiftBroadcastMessage.Builder> implements MessageLiteOrBuilder {
    public static final int FROMHEAD_FIELD_NUMBER = 4;

    public static final int FROMNAME_FIELD_NUMBER = 3;

    public static final int GIFTICON_FIELD_NUMBER = 5;

    public static final int HEADER_FIELD_NUMBER = 1;

    public static final int LUCKYGIFTBEANS_FIELD_NUMBER = 7;

    public static final int LUCKYGIFTTIMES_FIELD_NUMBER = 6;

    private static final BrarimexProtoRoom$LuckyGiftBroadcastMessage DEFAULT_INSTANCE;

    private static volatile Parser<BrarimexProtoRoom$LuckyGiftBroadcastMessage> PARSER;

    public static final int ROOMID_FIELD_NUMBER = 2;

    private BrarimexProtoBase$MsgHeader header_;

    private String roomId_ = "";

    private String fromName_ = "";

    private String fromHead_ = "";

    private String giftIcon_ = "";

    private int luckyGiftTimes_;

    private String luckyGiftBeans_ = "";

    public String getRoomId() {
        return this.roomId_;
    }

    public String getFromName() {
        return this.fromName_;
    }

    public String getFromHead() {
        return this.fromHead_;
    }

    public String getGiftIcon() {
        return this.giftIcon_;
    }

    public int getLuckyGiftTimes() {
        return this.luckyGiftTimes_;
    }

    public String getLuckyGiftBeans() {
        return this.luckyGiftBeans_;
    }

    public static BrarimexProtoRoom$LuckyGiftBroadcastMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<BrarimexProtoRoom$LuckyGiftBroadcastMessage>parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LuckyGiftBroadcastMessage();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208", new Object[] { "header_", "roomId_", "fromName_", "fromHead_", "giftIcon_", "luckyGiftTimes_", "luckyGiftBeans_" });
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BrarimexProtoRoom$LuckyGiftBroadcastMessage> parser = PARSER;
        if (parser == null)
          synchronized (BrarimexProtoRoom$LuckyGiftBroadcastMessage.class) {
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
    DEFAULT_INSTANCE = new BrarimexProtoRoom$LuckyGiftBroadcastMessage();
    GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LuckyGiftBroadcastMessage.class, DEFAULT_INSTANCE);
  }
  
  public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$LuckyGiftBroadcastMessage, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(BrarimexProtoRoom$LuckyGiftBroadcastMessage.DEFAULT_INSTANCE);
    }
  }
}
