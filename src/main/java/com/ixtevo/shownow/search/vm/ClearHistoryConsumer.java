/*
 * Deletes the entire keyword table whenever it receives any string. It reuses the DAO's prepared
 * delete statement inside a transaction. The string value is ignored, so it acts only as a trigger
 * emitted by the history screen.
 */
package com.ixtevo.shownow.search.vm;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtevo.shownow.db.ShowNowDb;

import app.db.dao.KeywordDaoImpl;

import io.reactivex.functions.Consumer;

public final class ClearHistoryConsumer<T> implements Consumer<String> {
  public static final ClearHistoryConsumer INSTANCE = new ClearHistoryConsumer();

  public final void accept(String it) {
    // Deletes every stored keyword inside one transaction
    KeywordDaoImpl keywordDao = (KeywordDaoImpl) ShowNowDb.Companion.getInstance().keywordDao();
    SupportSQLiteStatement statement = keywordDao.deleteAllStatement.acquire();
    keywordDao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      keywordDao.database.setTransactionSuccessful();
    } finally {
      keywordDao.database.endTransaction();
      // The pooled statement is handed back in finally, so later clears can still acquire it even
      // if the delete throws.
      keywordDao.deleteAllStatement.release(statement);
    }
  }
}
