// Stand-in for the Zentaria host: the desktop's error, its message a resource key.
package com.zentaria.util.exceptions;

public class FlException extends RuntimeException {

    public FlException(String message) {
        super(message);
    }

    public FlException(Throwable cause) {
        super(cause);
    }

    public FlException(String message, Throwable cause) {
        super(message, cause);
    }
}
