/*
 * Passes a successful ApiResponse through unchanged and turns a failed one into a NetworkException
 * with its status code and comments. Unlike ResponseDataMapper, it keeps the whole response.
 * ResponseTransformer uses the shared instance.
 */
package app.glide;

import com.weltavan.moretickets.core.entity.ApiResponse;
import com.weltavan.moretickets.core.exception.NetworkException;

import i.j.b.p;

import io.reactivex.functions.Function;

/**
 * 错误序列化
 *
 * @param <T>  原始数据类型
 * @param <R> 待转换类型
 */
public final class ResponseMapper<T, R> implements Function<T, R> {

  @Override
  public Object apply(Object obj) {
    try {
      ApiResponse apiResponse = (ApiResponse) obj;
      if (apiResponse == null) {
        p.a("it");
        throw null;
      }

      if (apiResponse.isSuccess()) {
        return apiResponse;
      } else {
        throw new NetworkException(apiResponse.getStatusCode(), apiResponse.getComments());
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Erasure lets this rethrow checked throwables without wrapping them.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrower) throws T {
    throw (T) thrower;
  }

  public static final ResponseMapper instance = new ResponseMapper();
}
