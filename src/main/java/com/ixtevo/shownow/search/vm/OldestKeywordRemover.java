/*
 * Caps the stored search history by deleting a single entry when the list it receives holds more
 * than ten keywords. The entity removed is the one at the list's last index, and it is deleted
 * through the DAO's delete adapter inside a transaction.
 */
package com.ixtevo.shownow.search.vm;

import com.ixtevo.shownow.db.ShowNowDb;
import com.ixtevo.shownow.db.entity.KeywordEntity;

import app.db.dao.KeywordDao;
import app.db.dao.KeywordDaoImpl;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

public final class OldestKeywordRemover<T> implements Consumer<List<KeywordEntity>> {
    public static final OldestKeywordRemover INSTANCE = new OldestKeywordRemover();

    @Override
    public final void accept(List<KeywordEntity> keywords) {

        // Once more than ten keywords are stored, the last one in the list is deleted
        if(keywords != null && !keywords.isEmpty()) {
            // Only one entry is removed per call: with twelve keywords, the entity at index 11 is
            // deleted, and eleven remain until the next call.
            if( keywords.size() > 10) {
                KeywordDao keywordDao = ShowNowDb.Companion.getInstance().keywordDao();
                if (keywords.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }

                KeywordEntity keywordEntity = (KeywordEntity) keywords.get(CollectionsKt.getLastIndex(keywords));
                KeywordDaoImpl keywordDaoImpl = (KeywordDaoImpl) keywordDao;
                keywordDaoImpl.database.beginTransaction();
                try {
                    keywordDaoImpl.keywordDeleteAdapter.handle(keywordEntity);
                    keywordDaoImpl.database.setTransactionSuccessful();
                } finally {
                    // Ending the transaction in finally commits only when the delete succeeded;
                    // otherwise the delete is rolled back.
                    keywordDaoImpl.database.endTransaction();
                }
            }
        }
    }
}
