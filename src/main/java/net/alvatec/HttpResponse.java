/*
 * Result holder for an OkHttp request, built through ofSuccess or ofError. It carries the parsed
 * data or the error, along with the Call, the raw Response and whether the result came from cache.
 */
package net.alvatec;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络数据返回
 */
public final class HttpResponse<T> {
  private boolean fromCache;
  private T data;
  private Throwable error;
  private Call call;
  private Response response;

  public static <T> HttpResponse<T> ofSuccess(boolean isFromCache, T data, Call call, Response response) {
    HttpResponse<T> result = new HttpResponse<>();
    result.setFromCache(isFromCache);
    result.setData(data);
    result.setCall(call);
    result.setResponse(response);
    return result;
  }

  /**
   * Data stays null on this path.
   */
  public static <T> HttpResponse<T> ofError(boolean isFromCache, Call call, Response response, Throwable error) {
    HttpResponse<T> result = new HttpResponse<>();
    result.setFromCache(isFromCache);
    result.setCall(call);
    result.setResponse(response);
    result.setError(error);
    return result;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public Throwable getError() {
    return error;
  }

  public void setError(Throwable error) {
    this.error = error;
  }

  public void setFromCache(boolean fromCache) {
    this.fromCache = fromCache;
  }

  /**
   * Success means only that error is null, so ofError with a null Throwable also reports success.
   */
  public boolean isSuccessful() {
    return error == null;
  }

  public Call getCall() {
    return call;
  }

  public Response getResponse() {
    return response;
  }

  /**
   * Returns -1 when no Response was attached; getMessage returns null in the same case.
   */
  public int getCode() {
    return response == null ? -1 : response.code();
  }

  public String getMessage() {
    return response == null ? null : response.message();
  }

  public void setCall(Call call) {
    this.call = call;
  }

  public void setResponse(Response response) {
    this.response = response;
  }
}
