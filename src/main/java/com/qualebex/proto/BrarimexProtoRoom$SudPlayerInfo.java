package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Protobuf type {@code SudPlayerInfo} */
public final class BrarimexProtoRoom$SudPlayerInfo
    extends GeneratedMessageLite<
        BrarimexProtoRoom$SudPlayerInfo, BrarimexProtoRoom$SudPlayerInfo.Builder>
    implements MessageLiteOrBuilder {
  public BrarimexProtoRoom$SudPlayerInfo() {
    uid_ = "";
    name_ = "";
    head_ = "";
  }

  public static final int UID_FIELD_NUMBER = 1;
  private String uid_;
  /** string uid = 1; */
  public String getUid() {
    return uid_;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private String name_;
  /** string name = 2; */
  public String getName() {
    return name_;
  }

  public static final int HEAD_FIELD_NUMBER = 3;
  private String head_;
  /** string head = 3; */
  public String getHead() {
    return head_;
  }

  public static final int RID_FIELD_NUMBER = 4;
  private int rid_;
  /** int32 rid = 4; */
  public int getRid() {
    return rid_;
  }

  public static final int GENDER_FIELD_NUMBER = 5;
  private int gender_;
  /** int32 gender = 5; */
  public int getGender() {
    return gender_;
  }

  public static final int ROBOT_FIELD_NUMBER = 6;
  private int robot_;
  /** int32 robot = 6; */
  public int getRobot() {
    return robot_;
  }

  public static final int INDEX_FIELD_NUMBER = 7;
  private int index_;
  /** int32 index = 7; */
  public int getIndex() {
    return index_;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new BrarimexProtoRoom$SudPlayerInfo();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
          {
            Object[] objects = new Object[] {
              "uid_",
              "name_",
              "head_",
              "rid_",
              "gender_",
              "robot_",
              "index_",
            };
            // Encoded message schema read by the protobuf lite runtime
            String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003"
                    + "\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004"
              ;
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<BrarimexProtoRoom$SudPlayerInfo> parser = PARSER;
          if (parser == null) {
            synchronized (BrarimexProtoRoom$SudPlayerInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BrarimexProtoRoom$SudPlayerInfo>(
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


  private static final BrarimexProtoRoom$SudPlayerInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$SudPlayerInfo();
    GeneratedMessageLite.registerDefaultInstance(
        BrarimexProtoRoom$SudPlayerInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$SudPlayerInfo> PARSER;

  /** Protobuf type {@code SudPlayerInfo} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<BrarimexProtoRoom$SudPlayerInfo, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
