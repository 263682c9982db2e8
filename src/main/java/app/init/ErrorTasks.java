/*
 * Acts as an RxJava error consumer that logs each received error with a fixed prefix. The argument
 * it receives must be a Throwable.
 */
package app.init;

import app.util.LogUtil;

import io.reactivex.functions.Consumer;

public final class ErrorTasks<T> implements Consumer<Object> {
    /**
     * One shared instance serves every registration, because the consumer holds no state.
     */
    public static final ErrorTasks logger = new ErrorTasks();

    @Override
    public void accept(Object t) {
        LogUtil.log((new StringBuilder()).append("onRxJavaErrorHandler ---->: ").append((Throwable)t).toString());
    }
}
