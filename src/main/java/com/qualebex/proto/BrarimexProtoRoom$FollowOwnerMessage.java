package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrarimexProtoRoom$FollowOwnerMessage extends
        GeneratedMessageLite<
                BrarimexProtoRoom$FollowOwnerMessage, BrarimexProtoRoom$FollowOwnerMessage.Builder> implements
        MessageLiteOrBuilder {


  public static final int HEADER_FIELD_NUMBER = 1;

  /**
   * <pre>
   * 消息头
   * </pre>
   *
   * <code>.brarimex.proto.base.MsgHeader header = 1;</code>
   */
  private BrarimexProtoBase$MsgHeader header_;


  public static final int FROM_NAME_FIELD_NUMBER = 2;

  private BrarimexProtoUname$Uname fromName_;

  /**
   * <pre>
   *关注人
   * </pre>
   *
   * <code>.brarimex.proto.uname.Uname from_name = 2;</code>
   */
  public BrarimexProtoUname$Uname getFromName() {
    return fromName_ == null ? BrarimexProtoUname$Uname.getDefaultInstance() : fromName_;
  }

  public static final int TO_NAME_FIELD_NUMBER = 3;

  /**
   * <pre>
   *被关注人
   * </pre>
   *
   * <code>.brarimex.proto.uname.Uname to_name = 3;</code>
   */
  private BrarimexProtoUname$Uname toName_;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BrarimexProtoRoom$FollowOwnerMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
                "header_",
                "fromName_",
                "toName_",
        };
        // Encoded field layout for the lite runtime
        String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                        "\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BrarimexProtoRoom$FollowOwnerMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BrarimexProtoRoom$FollowOwnerMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<BrarimexProtoRoom$FollowOwnerMessage>(DEFAULT_INSTANCE);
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


  private static final BrarimexProtoRoom$FollowOwnerMessage DEFAULT_INSTANCE;
  static {
    BrarimexProtoRoom$FollowOwnerMessage defaultInstance = new BrarimexProtoRoom$FollowOwnerMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            BrarimexProtoRoom$FollowOwnerMessage.class, defaultInstance);
  }

  private static volatile Parser<BrarimexProtoRoom$FollowOwnerMessage> PARSER;

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  BrarimexProtoRoom$FollowOwnerMessage, Builder> implements
          MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
