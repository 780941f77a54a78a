package com.telmerex.mobile.sdk.backend.params;

public enum  BackendResultCode {
    OK(0),
    GENERAL_ERROR( 1 ),                 /* an unspecified error occurred */
    INVALID_BACKEND_PARAMETERS( 10 ),   /* missing or empty parameters for backend */
    UNKNOWN_OPERATION( 20 ),            /* The backend doesn't support the operation requested */
    INVALID_RESPONSE( 21 ),             /* a valid backend response was expected */
    HTTP_NETWORK_PROBLEM( 30 ),         /* network issue */
    HTTP_TIMEOUT( 31 ),                 /* timeout of http connection */
    HTTP_SSL_PROBLEM( 32 ),             /* ssl issue */
    HTTP_SSL_PINNING( 33 );             /* ssl pinning issue */

    private int code;

    BackendResultCode(int code)
    {
        this.code = code;
    }

    public int getCode(){
        return this.code;
    }

    /**
     * Codes without a listed value, including 1, fall back to GENERAL_ERROR, so decoding never
     * fails.
     */
    public static BackendResultCode fromCode(int code){
        switch (code) {
            case 0:
                return OK;
            case 1:
            default:
                return GENERAL_ERROR;
            case 10:
                return INVALID_BACKEND_PARAMETERS;
            case 20:
                return UNKNOWN_OPERATION;
            case 21:
                return INVALID_RESPONSE;
            case 30:
                return HTTP_NETWORK_PROBLEM;
            case 31:
                return HTTP_TIMEOUT;
            case 32:
                return HTTP_SSL_PROBLEM;
            case 33:
                return HTTP_SSL_PINNING;

        }

    }

}
