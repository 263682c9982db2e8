/*
 * Empty Room DAO interface implemented by KeywordDaoImpl; it declares no methods.
 */
package app.db.dao;

import androidx.room.Dao;

@Dao
public interface KeywordDao {
}
