package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LuckyGiftRewardMessage extends GeneratedMessageLite<BrarimexProtoRoom$LuckyGiftRewardMessage, BrarimexProtoRoom$LuckyGiftRewardMessage.Builder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;

    public static final int JACKPOT_FIELD_NUMBER = 3;

    private static final BrarimexProtoRoom$LuckyGiftRewardMessage DEFAULT_INSTANCE;

    private static volatile Parser<BrarimexProtoRoom$LuckyGiftRewardMessage> PARSER;

    public static final int REWARD_FIELD_NUMBER = 2;

    private BrarimexProtoBase$MsgHeader header_;
    private int reward_;
    private int jackpot_;

    public int getJackpot() {
        return this.jackpot_;
    }

    public static BrarimexProtoRoom$LuckyGiftRewardMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<BrarimexProtoRoom$LuckyGiftRewardMessage>parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LuckyGiftRewardMessage();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0004", new Object[] { "header_", "reward_", "jackpot_" });
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BrarimexProtoRoom$LuckyGiftRewardMessage> parser = PARSER;
        if (parser == null)
          synchronized (BrarimexProtoRoom$LuckyGiftRewardMessage.class) {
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
    DEFAULT_INSTANCE = new BrarimexProtoRoom$LuckyGiftRewardMessage();
    GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LuckyGiftRewardMessage.class, DEFAULT_INSTANCE);
  }
  
  public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$LuckyGiftRewardMessage, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(BrarimexProtoRoom$LuckyGiftRewardMessage.DEFAULT_INSTANCE);
    }
  }
}
