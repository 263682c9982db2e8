/*
 * Maps each item through ResponseMapper, so failed responses become errors and successful ones
 * pass through whole. Subscription and mapping run on the io scheduler, and observeOn moves
 * delivery, errors included, to the Android main thread.
 */
package app.glide;

import i.j.b.p;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Observable 响应转换，线程切换，错误序列化；
 *
 * @param <Upstream>   原始数据类型
 * @param <Downstream> 目标数据类型
 */
public final class ResponseTransformer<Upstream, Downstream> implements ObservableTransformer {

  @Override
  public ObservableSource apply(Observable upstream) {
    if (upstream == null) {
      p.a("upstream");
      throw null;
    }

    return upstream
        .map(ResponseMapper.instance)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static final ResponseTransformer INSTANCE = new ResponseTransformer();
}
