/*
 * Runs each emitted item through ResponseDataMapper, so subscribers get either the data payload or
 * an error. subscribeOn moves subscription and mapping onto the io scheduler, and observeOn then
 * delivers results and errors on the Android main thread.
 */
package app.glide;

import i.j.b.p;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Observable 响应转换，线程切换，数据类型转换，错误序列化；
 *
 * @param <Upstream>   原始数据类型
 * @param <Downstream> 目标数据类型
 */
public final class ResponseDataTransformer<Upstream, Downstream> implements ObservableTransformer {

  @Override
  public ObservableSource apply(Observable upstream) {
    if (upstream == null) {
      p.a("upstream");
      throw null;
    }

    return upstream
        .map(ResponseDataMapper.instance)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static final ResponseDataTransformer INSTANCE = new ResponseDataTransformer();
}
