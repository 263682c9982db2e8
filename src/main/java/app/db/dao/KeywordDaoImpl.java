/*
 * Room data access for search keywords. The constructor builds three database-bound writers,
 * exposed as public fields for callers to run: an insert-or-replace adapter, a delete-by-keyword
 * adapter and a delete-everything statement. getKeywords wraps a newest-first SELECT in an RxJava
 * Observable that watches the keywordEntity table. Writes that invalidate that table make the
 * Observable emit a fresh list. Keyword and time values travel through KeywordEntity getters on
 * write and setters on read.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtevo.shownow.db.entity.KeywordEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class KeywordDaoImpl implements KeywordDao {

    public final RoomDatabase database;

    //插入操作
    public final EntityInsertionAdapter keywordInsertAdapter;

    //删除单个关键字操作
    public final EntityDeletionOrUpdateAdapter keywordDeleteAdapter;

    //删除全部操作
    public final SharedSQLiteStatement deleteAllStatement;

    public KeywordDaoImpl(RoomDatabase database) {
        this.database = database;


        // Columns are listed as keyword then time, matching bind indices 1 and 2.
        this.keywordInsertAdapter = new EntityInsertionAdapter<KeywordEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `KeywordEntity`(`keyword`,`time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeywordEntity value) {
                // A null keyword becomes SQL NULL because bindString rejects null values.
                if (value.getKeyword() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKeyword());
                }
                stmt.bindLong(2, value.getTime());
            }
        };

        // Rows are matched by keyword only, so bind fills a single placeholder and the entity's
        // time is ignored. If no row has that keyword, nothing is deleted.
        this.keywordDeleteAdapter = new EntityDeletionOrUpdateAdapter<KeywordEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `KeywordEntity` WHERE `keyword` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeywordEntity value) {
                if (value.getKeyword() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKeyword());
                }
            }
        };


        // SharedSQLiteStatement reuses one compiled statement across calls through its acquire and
        // release methods.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every keyword row is removed. SQLite table names are
                // case-insensitive, so keywordEntity matches KeywordEntity.
                return "DELETE FROM keywordEntity";
            }
        };

    }


    //查询操作，使用RxRoom.createObservable方法来返回查询结果
    public Observable<List<KeywordEntity>> getKeywords() {
        final String _sql = "SELECT * FROM keywordEntity ORDER BY time desc";
        // The pooled query has no arguments and is returned to the pool in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs call each time keywordEntity is invalidated. An empty table gives an empty
        // list, not null.
        return RxRoom.createObservable(database, new String[]{"keywordEntity"}, new Callable<List<KeywordEntity>>() {
            @Override
            public List<KeywordEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                    // Both column indexes are resolved before the loop, so each row is read by
                    // index only.
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final List<KeywordEntity> _result = new ArrayList<KeywordEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final KeywordEntity _item;
                        _item = new KeywordEntity();
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        _item.setKeyword(_tmpKeyword);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally even if reading a column throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The shared query is released only when the callable is collected, because every
                // re-run reuses it.
                _statement.release();
            }
        });
    }


}
