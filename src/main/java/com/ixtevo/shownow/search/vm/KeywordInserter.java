/*
 * Stamps a keyword entity with the captured keyword and the current time in milliseconds, then
 * inserts it through the DAO in a transaction. It returns the new row id, so a stream of entities
 * becomes a stream of ids.
 */
package com.ixtevo.shownow.search.vm;

import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.db.entity.KeywordEntity;

import app.db.dao.KeywordDaoImpl;

import io.reactivex.functions.Function;

public final class KeywordInserter<T, R> implements Function<KeywordEntity, Long> {

    public final String keyword;

    public Long apply(KeywordEntity keywordEntity) {
        keywordEntity.setKeyword(keyword);
        keywordEntity.setTime(System.currentTimeMillis());
        KeywordDaoImpl keywordDao = (KeywordDaoImpl) ShowNowDb.Companion.getInstance().keywordDao();
        keywordDao.database.beginTransaction();
        long insertedId;
        try {
            insertedId = keywordDao.keywordInsertAdapter.insertAndReturnId(keywordEntity);
            keywordDao.database.setTransactionSuccessful();
        } finally {
            keywordDao.database.endTransaction();
        }
        return insertedId;
    }

    public KeywordInserter(String keyword) {
        this.keyword = keyword;
    }
}
