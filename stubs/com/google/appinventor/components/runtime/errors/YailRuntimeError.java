// Stand-in for App Inventor's YailRuntimeError: the error a YAIL program signals, with its message
// and its kind (such as "Bad arguments to *"). The form shows it as an alert.
package com.google.appinventor.components.runtime.errors;

public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
