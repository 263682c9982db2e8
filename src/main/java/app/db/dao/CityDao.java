/*
 * Empty Room DAO interface that CityDaoImpl implements; it declares no methods.
 */
package app.db.dao;

import androidx.room.Dao;

@Dao
public interface CityDao {
}
