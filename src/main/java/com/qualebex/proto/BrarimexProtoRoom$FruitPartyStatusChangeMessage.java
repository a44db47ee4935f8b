package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$FruitPartyStatusChangeMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$FruitPartyStatusChangeMessage, BrarimexProtoRoom$FruitPartyStatusChangeMessage.Builder> implements
        MessageLiteOrBuilder {

  public BrarimexProtoRoom$FruitPartyStatusChangeMessage() {
  }

  public static final int HEADER_FIELD_NUMBER = 1;

  private BrarimexProtoBase$MsgHeader header_;

  public static final int STATUS_FIELD_NUMBER = 2;
  /**
   * <code>int32 status = 2;</code>
   */
  private int status_;

  public static final int LOOP_FIELD_NUMBER = 3;
  /**
   * <code>int32 loop = 3;</code>
   */
  private int loop_;

  public static BrarimexProtoRoom$FruitPartyStatusChangeMessage parseFrom(
          byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BrarimexProtoRoom$FruitPartyStatusChangeMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
                "header_",
                "status_",
                  "loop_",
        };
        // Encoded field layout for the lite runtime
        String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0004"+
                        "\u0003\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BrarimexProtoRoom$FruitPartyStatusChangeMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$FruitPartyStatusChangeMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<BrarimexProtoRoom$FruitPartyStatusChangeMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final BrarimexProtoRoom$FruitPartyStatusChangeMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$FruitPartyStatusChangeMessage defaultInstance = new BrarimexProtoRoom$FruitPartyStatusChangeMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom$FruitPartyStatusChangeMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$FruitPartyStatusChangeMessage> PARSER;

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  BrarimexProtoRoom$FruitPartyStatusChangeMessage, Builder> implements
          MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
