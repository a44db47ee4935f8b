package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Protobuf type {@code TruthDareThemeInfo} */
public final class BrarimexProtoRoom$TruthDareThemeInfo
    extends GeneratedMessageLite<
        BrarimexProtoRoom$TruthDareThemeInfo, BrarimexProtoRoom$TruthDareThemeInfo.Builder>
    implements MessageLiteOrBuilder {
  public BrarimexProtoRoom$TruthDareThemeInfo() {
    gameId_ = "";
    createUid_ = "";
    selectedUid_ = "";
    selectedHead_ = "";
    selectedUserName_ = "";
    topicNameEn_ = "";
    topicNameAr_ = "";
  }

  public static final int GAMEID_FIELD_NUMBER = 1;
  private String gameId_;
  /** string gameId = 1; */
  public String getGameId() {
    return gameId_;
  }

  public static final int CREATEUID_FIELD_NUMBER = 2;
  private String createUid_;
  /** string createUid = 2; */
  public String getCreateUid() {
    return createUid_;
  }

  public static final int STATUS_FIELD_NUMBER = 3;
  private int status_;
  /** int32 status = 3; */
  public int getStatus() {
    return status_;
  }

  public static final int THEMEID_FIELD_NUMBER = 4;
  private int themeId_;

  public static final int SELECTEDINDEX_FIELD_NUMBER = 5;
  private int selectedIndex_;

  public static final int SELECTEDUID_FIELD_NUMBER = 6;
  private String selectedUid_;
  /** string selectedUid = 6; */
  public String getSelectedUid() {
    return selectedUid_;
  }

  public static final int SELECTEDHEAD_FIELD_NUMBER = 7;
  private String selectedHead_;
  /** string selectedHead = 7; */
  public String getSelectedHead() {
    return selectedHead_;
  }

  public static final int SELECTEDUSERNAME_FIELD_NUMBER = 8;
  private String selectedUserName_;
  /** string selectedUserName = 8; */
  public String getSelectedUserName() {
    return selectedUserName_;
  }

  public static final int TOPICNAMEEN_FIELD_NUMBER = 9;
  private String topicNameEn_;
  /** string topicNameEn = 9; */
  public String getTopicNameEn() {
    return topicNameEn_;
  }

  public static final int TOPICNAMEAR_FIELD_NUMBER = 10;
  private String topicNameAr_;
  /** string topicNameAr = 10; */
  public String getTopicNameAr() {
    return topicNameAr_;
  }

  public static final int TOPICTYPE_FIELD_NUMBER = 11;
  private int topicType_;
  /** int32 topicType = 11; */
  public int getTopicType() {
    return topicType_;
  }

  public static BrarimexProtoRoom$TruthDareThemeInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new BrarimexProtoRoom$TruthDareThemeInfo();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
          {
            Object[] objects = new Object[] {
              "gameId_",
              "createUid_",
              "status_",
              "themeId_",
              "selectedIndex_",
              "selectedUid_",
              "selectedHead_",
              "selectedUserName_",
              "topicNameEn_",
              "topicNameAr_",
              "topicType_",
            };
            // Encoded message schema read by the protobuf lite runtime
            String info =
                "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003"
                    + "\u0004\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0004"
              ;
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<BrarimexProtoRoom$TruthDareThemeInfo> parser = PARSER;
          if (parser == null) {
            synchronized (BrarimexProtoRoom$TruthDareThemeInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BrarimexProtoRoom$TruthDareThemeInfo>(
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


  private static final BrarimexProtoRoom$TruthDareThemeInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$TruthDareThemeInfo();
    GeneratedMessageLite.registerDefaultInstance(
        BrarimexProtoRoom$TruthDareThemeInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$TruthDareThemeInfo> PARSER;

  /** Protobuf type {@code TruthDareThemeInfo} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<
          BrarimexProtoRoom$TruthDareThemeInfo, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
