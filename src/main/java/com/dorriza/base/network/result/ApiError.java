/*
 * Describes a failed call by message, ErrorType category and integer code. The constructor
 * resolves the code against ErrorCode, which lists HTTP statuses, 0 for success, and codes from
 * 1001 to 1101.
 */
package com.dorriza.base.network.result;

public class ApiError {

    public enum ErrorCode {
        success(0),
        permission_denied(403),
        not_found(404),
        internal_server_error(500),

        nologin(1001),
        kickout(1002),
        normal(1010),
        invalid_parameter(1011),
        database_error(1012),
        resource_not_found(1100),
        duplicate_submit(1101);

        private int code;
        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum ErrorType {
        NETWORK,
        HTTP,
        NOLOGIN,
        BUSINESS,
        UNKNOW,
        UNEXPECTED
    }


    private String message;
    private ErrorType type;
    private int code;
    private ErrorCode errorCode;

    public ApiError() {
    }

    public ApiError(String message, ErrorType type, int code) {
        this.message = message;
        this.type = type;
        this.code = code;
        // Linear scan over the constants. A code with no match, such as 2, leaves errorCode null,
        // and the no-argument constructor leaves every field unset.
        for (ErrorCode c : ErrorCode.values()) {
            if (c.getCode() == code) {
                this.errorCode = c;
            }
        }
    }

    public ErrorType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

}
