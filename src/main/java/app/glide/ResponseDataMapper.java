/*
 * Maps each ApiResponse to its data payload inside an RxJava map step. A successful response
 * returns getData(); a failed one throws NetworkException with its status code and comments.
 * ResponseDataTransformer uses the shared instance.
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
public final class ResponseDataMapper<T, R> implements Function<T, R> {

  @Override
  public Object apply(Object obj) {
    try {
      R data = null;
      ApiResponse apiResponse = (ApiResponse) obj;
      if (apiResponse == null) {
        p.a("it");
        throw null;
      }

      if (apiResponse.isSuccess()) {
        data = (R) apiResponse.getData();
      } else {
        throw new NetworkException(apiResponse.getStatusCode(), apiResponse.getComments());
      }

      return data;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Rethrows any Throwable without wrapping it: the cast to T is erased, so checked exceptions
   * leave apply unchanged.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrower) throws T {
    throw (T) thrower;
  }

  public static final ResponseDataMapper instance = new ResponseDataMapper();
}
