package com.telmerex.mobile.sdk.plugin.config;

public enum ApiResultCode {
    OK(0),
    GENERAL_ERROR(1),                           /* an unspecified error occurred */
    UNKNOWN_OPERATION(2),                       /* SDK has no plugin for given operation code */
    WRONG_API_VERSION(3),                       /* SDK has no plugin for given API version */
    INVALID_PARAMETER(4),                       /* an input parameter was not valid */
    ACTIVATE_INTERFACE_ERROR(10),               /* the activation of plugin interface failed */
    DEACTIVATE_INTERFACE_ERROR(11),             /* the deactivation of plugin interface failed */
    FILE_NOT_FOUND(30),                         /* the loading of an app image failed because the file does not exist */
    LC_MESSAGE_QUEUE_FULL(40),                  /* LcMessage queue is full */
    LC_SERVICE0_QUEUE_FULL(50);                 /* LcService queue is full */

    private ApiResultCode(int code){
        this.code = code;
    }

    private int code;

    public int getCode(){
        return this.code;
    }

    /**
     * Codes without a listed value map to GENERAL_ERROR, so a result from a newer component still
     * yields a value rather than an exception.
     */
    public static ApiResultCode fromCode(int code){
        switch (code) {
            case 0: return OK;
            case 1: return GENERAL_ERROR;
            case 2: return UNKNOWN_OPERATION;
            case 3: return WRONG_API_VERSION;
            case 4: return INVALID_PARAMETER;
            case 10: return ACTIVATE_INTERFACE_ERROR;
            case 11: return DEACTIVATE_INTERFACE_ERROR;
            case 30: return FILE_NOT_FOUND;
            case 40: return LC_MESSAGE_QUEUE_FULL;
            case 50: return LC_SERVICE0_QUEUE_FULL;
            default: return GENERAL_ERROR;
        }
    }
}
