package com.telmerex.mobile.sdk.error;

/**
 * Defines the codes for SDK specific errors.
 */
public enum CoreErrorCode
{

  /** Operation was finished successfully, no error occurred. */
  OK(0),

  /** Unspecific error. */
  GENERAL_ERROR(1),

  /** Wrong parameter was provided to method call. */
  WRONG_PARAMETER(2),

  /** SDK isn't properly started. */
  NOT_STARTED(3),

  /** Internal fileState doesn't allow the API method call. */
  WRONG_FILE_STATE(20),

  /** File referenced from lc message isn't found in sdk storage. */
  FILE_NOT_FOUND(21),

  /** File referenced by lc message is invalid and can't be processed. */
  FILE_INVALID(22),

  /** Conversion of a file's credential into a credential the Secure Element can handle failed. */
  FILE_CONVERSION_ERROR(23),

  /** SDK isn't registered at backend and is not ready yet. */
  SDK_NOT_REGISTERED(30),

  /** Interface isn't registered at backend and is not ready for further usage. */
  INTERFACE_NOT_REGISTERED(31),

  /** Data in SDK local storage is invalid. */
  INVALID_STORAGE_DATA(60) ;


  private int code;

  CoreErrorCode(int code)
  {
    this.code = code;
  }

  public int getCode()
  {
    return this.code;
  }

  /**
   * Unknown codes map to GENERAL_ERROR. These numbers differ from SdkError (NOT_STARTED is 3 here
   * and 5 there), so convert between the two enums by name and never by value.
   */
  public static CoreErrorCode fromCode(int code)
  {

    switch (code)
    {
      case 0:
        return OK;
      case 1:
        return GENERAL_ERROR;
      case 2:
        return WRONG_PARAMETER;
      case 3:
        return NOT_STARTED;
      case 20:
        return WRONG_FILE_STATE;
      case 21:
        return FILE_NOT_FOUND;
      case 22:
        return FILE_INVALID;
      case 23:
        return FILE_CONVERSION_ERROR;
      case 30:
        return SDK_NOT_REGISTERED;
      case 31:
        return INTERFACE_NOT_REGISTERED;
      case 60:
        return INVALID_STORAGE_DATA;
      default:
        return GENERAL_ERROR;
    }
  }

}
