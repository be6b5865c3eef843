/*
 * Request handle that runs synchronously through execute or asynchronously through enqueue, can be
 * cancelled and queried, and exposes its request.
 */
package net.rallazo;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Response;

/**
 * 具有cancel方法的Call
 */
public interface CancelableCall<T> extends Cloneable {
    /**
     * 取消请求
     */
    void cancel();

    /**
     * 执行同步请求
     */
    Response<T> execute() throws IOException;

    /**
     * 执行异步请求
     */
    void enqueue(Callback<T> callback);

    /**
     * 是否已取消
     */
    boolean isCanceled();

    /**
     * Covariant return lets copies be used without a cast.
     */
    CancelableCall<T> clone();

    Request request();
}
