package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$LuckyWheelMessage extends GeneratedMessageLite<BrarimexProtoRoom$LuckyWheelMessage, BrarimexProtoRoom$LuckyWheelMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AUTOCLOSE_FIELD_NUMBER = 7;

    public static final int CREATOR_UNAME_FIELD_NUMBER = 5;

    public static final int CURRENT_TIME_FIELD_NUMBER = 4;

    public static final int GAME_FIELD_NUMBER = 2;

    public static final int GAME_STATUS_FIELD_NUMBER = 3;

    public static final int HEADER_FIELD_NUMBER = 1;

    private static volatile Parser<BrarimexProtoRoom$LuckyWheelMessage> PARSER;

    public static final int WHELL_LEFTNUMS_FIELD_NUMBER = 6;

    private static final BrarimexProtoRoom$LuckyWheelMessage DEFAULT_INSTANCE = new BrarimexProtoRoom$LuckyWheelMessage();

    private BrarimexProtoBase$MsgHeader header_;

    private BrarimexProtoLuckyWheel$Game game_;

    private int gameStatus_;

    private long currentTime_;

    private BrarimexProtoUname$Uname creatorUname_;

    private int whellLeftnums_;

    private int autoClose_;

    public BrarimexProtoLuckyWheel$Game getGame() {
        return (this.game_ == null) ? BrarimexProtoLuckyWheel$Game.getDefaultInstance() : this.game_;
    }

    public int getGameStatus() {
        return this.gameStatus_;
    }

    public long getCurrentTime() {
        return this.currentTime_;
    }

    public BrarimexProtoUname$Uname getCreatorUname() {
        return (this.creatorUname_ == null) ? BrarimexProtoUname$Uname.getDefaultInstance() : this.creatorUname_;
    }

    public int getAutoClose() {
        return this.autoClose_;
    }

    public static BrarimexProtoRoom$LuckyWheelMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.<BrarimexProtoRoom$LuckyWheelMessage>parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrarimexProtoRoom$LuckyWheelMessage();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\t\u0003\u0004\u0004\u0002\u0005\t\u0006\u0004\u0007\u0004", new Object[] { "header_", "game_", "gameStatus_", "currentTime_", "creatorUname_", "whellLeftnums_", "autoClose_" });
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BrarimexProtoRoom$LuckyWheelMessage> parser = PARSER;
        if (parser == null)
          synchronized (BrarimexProtoRoom$LuckyWheelMessage.class) {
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
    GeneratedMessageLite.registerDefaultInstance(BrarimexProtoRoom$LuckyWheelMessage.class, DEFAULT_INSTANCE);
  }
  
  public static final class Builder extends GeneratedMessageLite.Builder<BrarimexProtoRoom$LuckyWheelMessage, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(BrarimexProtoRoom$LuckyWheelMessage.DEFAULT_INSTANCE);
    }
  }
}
