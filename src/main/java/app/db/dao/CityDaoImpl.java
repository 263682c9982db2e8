/*
 * Room data access for the CityEntity table. The constructor builds an insert-or-replace adapter
 * bound to the given database and exposes it as a public field, so callers run inserts through
 * that field. getCities wraps a newest-first SELECT in an RxJava Observable that re-runs the query
 * whenever Room reports a change to the cityEntity table. Values pass between rows and CityEntity
 * through its getters on write and its setters on read.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtevo.shownow.db.entity.CityEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityDaoImpl implements CityDao {

    public final RoomDatabase database;

    //插入操作
    public final EntityInsertionAdapter cityInsertAdapter;

    public CityDaoImpl(RoomDatabase database) {
        this.database = database;


        // The column order fixes the bind indices: cityName is placeholder 1 and time is
        // placeholder 2. OR REPLACE makes a row that clashes with an existing key replace it
        // instead of failing.
        this.cityInsertAdapter = new EntityInsertionAdapter<CityEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CityEntity`(`cityName`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityEntity value) {
                // A null city name is bound as SQL NULL because bindString rejects null values.
                if (value.getCityName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCityName());
                }
                stmt.bindLong(2, value.getTime());
            }
        };

        //删除全部操作
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM cityEntity";
            }
        };

    }

    //查询操作，使用RxRoom.createObservable方法来返回查询结果
    public Observable<List<CityEntity>> getCities() {
        final String _sql = "SELECT * FROM cityEntity ORDER BY time desc";
        // The query takes zero bound arguments and comes from Room's shared pool. It is handed
        // back in finalize below, so it lives as long as the callable that reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array tells Room which invalidations re-run call. Each run builds a fresh
        // list, and an empty table yields an empty list rather than null.
        return RxRoom.createObservable(database, new String[]{"cityEntity"}, new Callable<List<CityEntity>>() {
            @Override
            public List<CityEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column indexes are looked up once per run, and getColumnIndexOrThrow fails
                    // at once if the result lacks the column.
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("cityName");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    // The list is sized to the row count so it does not grow while it is being
                    // filled.
                    final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CityEntity _item;
                        _item = new CityEntity();
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _item.setCityName(_tmpCity);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column read throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the callable is collected, not after each
                // run, because every re-query reuses the same statement.
                _statement.release();
            }
        });
    }


}
