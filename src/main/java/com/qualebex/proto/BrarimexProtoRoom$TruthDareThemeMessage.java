package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Protobuf type {@code TruthDareThemeMessage} */
public final class BrarimexProtoRoom$TruthDareThemeMessage
    extends GeneratedMessageLite<
        BrarimexProtoRoom$TruthDareThemeMessage, BrarimexProtoRoom$TruthDareThemeMessage.Builder>
    implements MessageLiteOrBuilder {
  public BrarimexProtoRoom$TruthDareThemeMessage() {
    gameIcon_ = "";
    msgEn_ = "";
    msgAr_ = "";
  }

  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;

  public static final int OPT_USER_FIELD_NUMBER = 2;
  private BrarimexProtoUname$Uname optUser_;
  /** Uname opt_user = 2; */
  public BrarimexProtoUname$Uname getOptUser() {
    return optUser_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : optUser_;
  }

  public static final int OPT_FIELD_NUMBER = 3;
  private int opt_;
  /**
   * <code>int32 opt = 3;</code>
   */
  public int getOpt() {
    return opt_;
  }

  public static final int GAMEICON_FIELD_NUMBER = 4;
  private String gameIcon_;

  public static final int MSGEN_FIELD_NUMBER = 5;
  private String msgEn_;
  /** string msgEn = 5; */
  public String getMsgEn() {
    return msgEn_;
  }

  public static final int MSGAR_FIELD_NUMBER = 6;
  private String msgAr_;
  /** string msgAr = 6; */
  public String getMsgAr() {
    return msgAr_;
  }

  public static final int GAMEINFO_FIELD_NUMBER = 7;
  private BrarimexProtoRoom$TruthDareThemeInfo gameInfo_;
  /**
   * <code>TruthDareThemeInfo gameInfo = 7;</code>
   */
  public BrarimexProtoRoom$TruthDareThemeInfo getGameInfo() {
    return gameInfo_ == null ? BrarimexProtoRoom$TruthDareThemeInfo.getDefaultInstance() : gameInfo_;
  }

  public static BrarimexProtoRoom$TruthDareThemeMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new BrarimexProtoRoom$TruthDareThemeMessage();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
          {
            Object[] objects = new Object[] {
              "header_",
              "optUser_",
              "opt_",
              "gameIcon_",
              "msgEn_",
              "msgAr_",
              "gameInfo_",
            };
            // Encoded message schema read by the protobuf lite runtime
            String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003"
                    + "\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\t"
              ;
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<BrarimexProtoRoom$TruthDareThemeMessage> parser = PARSER;
          if (parser == null) {
            synchronized (BrarimexProtoRoom$TruthDareThemeMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BrarimexProtoRoom$TruthDareThemeMessage>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }


  private static final BrarimexProtoRoom$TruthDareThemeMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$TruthDareThemeMessage();
    GeneratedMessageLite.registerDefaultInstance(
        BrarimexProtoRoom$TruthDareThemeMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$TruthDareThemeMessage> PARSER;

  /** Protobuf type {@code TruthDareThemeMessage} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<
          BrarimexProtoRoom$TruthDareThemeMessage, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
