// Stand-in for Play services' Task: the outcome of an API call, set once by the call.
package com.google.android.gms.tasks;

public final class Task {
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        // Gives null before completion or after a failure, where Play services' Task throws
        // instead.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
