package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Protobuf type {@code SudGameResultInfo} */
public final class BrarimexProtoRoom$SudGameResultInfo
    extends GeneratedMessageLite<
        BrarimexProtoRoom$SudGameResultInfo, BrarimexProtoRoom$SudGameResultInfo.Builder>
    implements MessageLiteOrBuilder {
  public BrarimexProtoRoom$SudGameResultInfo() {
    uid_ = "";
    name_ = "";
    head_ = "";
    awardValue_ = "";
    extras_ = "";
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

  public static final int ISESCAPED_FIELD_NUMBER = 4;
  private int isEscaped_;
  /** int32 isEscaped = 4; */
  public int getIsEscaped() {
    return isEscaped_;
  }

  public static final int AWARDVALUE_FIELD_NUMBER = 5;
  private String awardValue_;
  /** string awardValue = 5; */
  public String getAwardValue() {
    return awardValue_;
  }

  public static final int AWARDTYPE_FIELD_NUMBER = 6;
  private int awardType_;
  /** int32 awardType = 6; */
  public int getAwardType() {
    return awardType_;
  }

  public static final int ISWIN_FIELD_NUMBER = 7;
  private int isWin_;
  /** int32 isWin = 7; */
  public int getIsWin() {
    return isWin_;
  }

  public static final int GENDER_FIELD_NUMBER = 8;
  private int gender_;
  /** int32 gender = 8; */
  public int getGender() {
    return gender_;
  }

  public static final int SCORE_FIELD_NUMBER = 9;
  private int score_;
  /** int32 score = 9; */
  public int getScore() {
    return score_;
  }

  public static final int TEAM_FIELD_NUMBER = 10;
  private int team_;
  /** int32 team = 10; */
  public int getTeam() {
    return team_;
  }

  public static final int EXTRAS_FIELD_NUMBER = 11;
  private String extras_;
  /** string extras = 11; */
  public String getExtras() {
    return extras_;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new BrarimexProtoRoom$SudGameResultInfo();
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
              "isEscaped_",
              "awardValue_",
              "awardType_",
              "isWin_",
              "gender_",
              "score_",
              "team_",
              "extras_",
            };
            // Encoded message schema read by the protobuf lite runtime
            String info =
                "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003"
                    + "\u0208\u0004\u0004\u0005\u0208\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0208"
              ;
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<BrarimexProtoRoom$SudGameResultInfo> parser = PARSER;
          if (parser == null) {
            synchronized (BrarimexProtoRoom$SudGameResultInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BrarimexProtoRoom$SudGameResultInfo>(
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


  private static final BrarimexProtoRoom$SudGameResultInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$SudGameResultInfo();
    GeneratedMessageLite.registerDefaultInstance(
        BrarimexProtoRoom$SudGameResultInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$SudGameResultInfo> PARSER;

  /** Protobuf type {@code SudGameResultInfo} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<
          BrarimexProtoRoom$SudGameResultInfo, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
