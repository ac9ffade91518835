/*
 * Room generates the implementation; insert runs synchronously and by default Room refuses it on
 * the main thread.
 */
package user.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.velviria.user_lib.entity.UserFile;

/**
 * The user files table: a file saved again under the same file_user_id replaces the old one.
 */
@Dao
public interface UserFileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserFile file);
}
