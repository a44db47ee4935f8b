package com.qualebex.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/** Protobuf type {@code SudGameResultMessage} */
public final class BrarimexProtoRoom$SudGameResultMessage
    extends GeneratedMessageLite<
        BrarimexProtoRoom$SudGameResultMessage, BrarimexProtoRoom$SudGameResultMessage.Builder>
    implements MessageLiteOrBuilder {
  public BrarimexProtoRoom$SudGameResultMessage() {
    gameResultList_ = emptyProtobufList();
    leaderUid_ = "";
    mvpInfoList_ = emptyProtobufList();
  }

  public static final int HEADER_FIELD_NUMBER = 1;
  private BrarimexProtoBase$MsgHeader header_;

  public static final int GAMERESULTLIST_FIELD_NUMBER = 2;
  private Internal.ProtobufList<BrarimexProtoRoom$SudGameResultInfo> gameResultList_;
  /** repeated SudGameResultInfo gameResultList = 2; */
  public List<BrarimexProtoRoom$SudGameResultInfo> getGameResultListList() {
    return gameResultList_;
  }

  public static final int GAMETYPE_FIELD_NUMBER = 3;
  private int gameType_;
  /** int32 gameType = 3; */
  public int getGameType() {
    return gameType_;
  }

  public static final int MVPINFO_FIELD_NUMBER = 4;
  private BrarimexProtoRoom$SudGameResultInfo mvpInfo_;

  public static final int LEADERUID_FIELD_NUMBER = 5;
  private String leaderUid_;
  /** string leaderUid = 5; */
  public String getLeaderUid() {
    return leaderUid_;
  }

  public static final int MVPINFOLIST_FIELD_NUMBER = 6;
  private Internal.ProtobufList<BrarimexProtoRoom$SudGameResultInfo> mvpInfoList_;
  /** repeated SudGameResultInfo mvpInfoList = 6; */
  public List<BrarimexProtoRoom$SudGameResultInfo> getMvpInfoListList() {
    return mvpInfoList_;
  }

  public static BrarimexProtoRoom$SudGameResultMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new BrarimexProtoRoom$SudGameResultMessage();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
          {
            Object[] objects = new Object[] {
              "header_",
              "gameResultList_",
              BrarimexProtoRoom$SudGameResultInfo.class,
              "gameType_",
              "mvpInfo_",
              "leaderUid_",
              "mvpInfoList_",
              BrarimexProtoRoom$SudGameResultInfo.class,
            };
            // Encoded message schema read by the protobuf lite runtime
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\t\u0002\u001b\u0003"
                    + "\u0004\u0004\t\u0005\u0208\u0006\u001b"
              ;
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<BrarimexProtoRoom$SudGameResultMessage> parser = PARSER;
          if (parser == null) {
            synchronized (BrarimexProtoRoom$SudGameResultMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BrarimexProtoRoom$SudGameResultMessage>(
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


  private static final BrarimexProtoRoom$SudGameResultMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BrarimexProtoRoom$SudGameResultMessage();
    GeneratedMessageLite.registerDefaultInstance(
        BrarimexProtoRoom$SudGameResultMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<BrarimexProtoRoom$SudGameResultMessage> PARSER;

  /** Protobuf type {@code SudGameResultMessage} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<
          BrarimexProtoRoom$SudGameResultMessage, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
