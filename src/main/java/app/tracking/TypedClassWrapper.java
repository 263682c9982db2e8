/*
 * Passes a class to BaseRepository's constructor; the null check runs only after super has
 * received it.
 */
package app.tracking;

import app.application.BaseRepository;
import i.j.b.p;

public class TypedClassWrapper<T> extends BaseRepository<T> {

    public TypedClassWrapper(Class<T> clazz) {
        super(clazz);
        if (clazz == null) {
            p.a("clazz");
            throw null;
        }
    }
}
