/*
 * Declares an error reason that carries a reason type, an SDK error code, a raw integer code and a
 * description. SdkError ties each constant to a fixed integer, and fromInt maps an integer back to
 * its constant.
 */
package com.telmerex.mobile.sdk.api.types;

public interface TelmerexMobileSdkErrorReason
{

  public static enum SdkError
  {
    /**
     * The codes leave gaps between groups, so any new constant also needs a matching case in
     * fromInt.
     */
    OK(0),
    GENERAL_ERROR(1),
    WRONG_PARAMETER(2),
    NOT_STARTED(5),
    FILE_NOT_FOUND(10),
    FILE_IN_WRONG_STATE(11),
    INTERFACE_NOT_REGISTERED(20),
    BACKEND_CONFIGURATION_ERROR(30),
    BACKEND_COMMUNICATION_ERROR(31),
    SDK_NOT_REGISTERED(40),
    LC_MESSAGE_QUEUE_FULL(50),
    PASSWORD_QUEUE_FULL(60);

    private int mValue;

    SdkError(int value)
    {
      mValue = value;
    }

    public int getValue()
    {
      return mValue;
    }

    /**
     * A value with no case, such as 3, returns GENERAL_ERROR instead of throwing. Every declared
     * constant maps back to itself through getValue.
     */
    public static SdkError fromInt(int value)
    {

      switch (value)
      {
        case 0:
          return OK;
        case 1:
          return GENERAL_ERROR;
        case 2:
          return WRONG_PARAMETER;
        case 5:
          return NOT_STARTED;
        case 10:
          return FILE_NOT_FOUND;
        case 11:
          return FILE_IN_WRONG_STATE;
        case 20:
          return INTERFACE_NOT_REGISTERED;
        case 30:
          return BACKEND_CONFIGURATION_ERROR;
        case 31:
          return BACKEND_COMMUNICATION_ERROR;
        case 40:
          return SDK_NOT_REGISTERED;
        case 50:
          return LC_MESSAGE_QUEUE_FULL;
        case 60:
          return PASSWORD_QUEUE_FULL;
        default:
          return GENERAL_ERROR;
      }
    }
  }

  public static enum Type
  {
    /**
     * Unlike SdkError, Type has no lookup from an integer back to a constant.
     */
    OK(0), SDK_ERROR(1), HTTP_ERROR(2), BACKEND_ERROR(3);

    private int mValue;

    Type(int value)
    {
      mValue = value;
    }

    public int getValue()
    {
      return mValue;
    }

  }

  public SdkError getSdkErrorCode();

  public String getErrorDescription();

  public int getErrorCode();

  public Type getReasonType();

}
