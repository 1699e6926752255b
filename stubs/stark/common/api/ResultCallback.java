package stark.common.api;

/**
 * Stand-in for the request callback of the content library, which no registry serves: gets, on the
 * main thread, whether the request succeeded, the server's or the error's message, and the data.
 */
public interface ResultCallback<T> {

    void onResult(boolean success, String message, T data);
}
