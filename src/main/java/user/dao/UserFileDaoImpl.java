/*
 * Writes UserFile objects into the user_file table through a RoomDatabase. The constructor builds
 * three statement adapters over the same database: insert-or-replace, delete by file_user_id, and
 * update keyed by file_user_id. The insert and update adapters share one StringConverter to turn
 * the child and person-typed fields into text. Only insert is exposed here, and it runs the
 * insertion adapter inside its own transaction. Each bind method fills placeholders by position in
 * the exact column order of its SQL text, so adding, dropping or reordering a column means
 * changing the SQL string and the matching bind calls together.
 */
package user.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velviria.user_lib.entity.UserFile;
import converter.StringConverter;

public final class UserFileDaoImpl implements UserFileDao {
  /**
   * Database the three adapters are created against, and whose transaction insert opens and
   * closes.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserFile> __insertionAdapterOfUserFile;

  private final EntityDeletionOrUpdateAdapter<UserFile> __deletionAdapterOfUserFile;

  private final EntityDeletionOrUpdateAdapter<UserFile> __updateAdapterOfUserFile;

  /**
   * One converter instance is shared by the insert and update bind methods. It turns the child
   * field and the couple, father and mother fields into strings, and a null result from it is
   * stored as SQL NULL.
   */
  private final StringConverter converter = new StringConverter();

  public UserFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: Room prepares createQuery once and calls bind for each entity before
    // executing it.
    this.__insertionAdapterOfUserFile = new EntityInsertionAdapter<UserFile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that would break a uniqueness constraint on user_file is deleted
        // and the new row written in its place, so inserting an existing file again overwrites it
        // instead of failing. There are 29 columns and 29 placeholders, and placeholder n takes
        // column n.
        return "INSERT OR REPLACE INTO `user_file` (`file_user_id`,`username`,`birthday`,`gender`,`address`,`birth_city`,`birth_province`,`blood`,`career`,`career_state`,`child`,`child_num`,`clear_hour`,`couple`,`device`,`edu`,`emotion_state`,`father`,`income`,`is_solar`,`mother`,`nickname`,`paid_status`,`product_id`,`region`,`status`,`user_id`,`wed_day`,`is_example`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFile value) {
        // Every nullable field follows this pattern: a null getter result is bound with bindNull,
        // because the typed bind calls take a concrete value. Placeholder indexes are 1-based.
        if (value.getFile_user_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFile_user_id());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthday());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          // Gender is a boxed number, unboxed and widened to long for bindLong. Null was handled
          // just above, so unboxing cannot fail here.
          stmt.bindLong(4, value.getGender());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getBirth_city() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirth_city());
        }
        if (value.getBirth_province() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirth_province());
        }
        if (value.getBlood() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBlood());
        }
        if (value.getCareer() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCareer());
        }
        if (value.getCareer_state() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCareer_state());
        }
        final String _tmp;
        // The child value goes through the converter first, and the converted string decides NULL
        // versus text, not the raw field.
        _tmp = converter.childToString(value.getChild());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getChild_num() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getChild_num());
        }
        if (value.getClear_hour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getClear_hour());
        }
        final String _tmp_1;
        // The couple, father and mother fields (positions 14, 18 and 21) all use personToString,
        // so they share one stored text format.
        _tmp_1 = converter.personToString(value.getCouple());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getDevice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDevice());
        }
        if (value.getEdu() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEdu());
        }
        if (value.getEmotion_state() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmotion_state());
        }
        final String _tmp_2;
        _tmp_2 = converter.personToString(value.getFather());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        if (value.getIncome() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIncome());
        }
        // is_solar is bound directly as a number, unlike is_example below, which is a Boolean
        // mapped by hand.
        if (value.is_solar() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.is_solar());
        }
        final String _tmp_3;
        _tmp_3 = converter.personToString(value.getMother());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNickname());
        }
        if (value.getPaid_status() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPaid_status());
        }
        if (value.getProduct_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProduct_id());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegion());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getStatus());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUser_id());
        }
        if (value.getWed_day() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWed_day());
        }
        final Integer _tmp_4;
        // Boolean to integer: true binds 1, false binds 0, null binds NULL. For example,
        // Boolean.FALSE reaches bindLong(29, 0).
        _tmp_4 = value.is_example() == null ? null : (value.is_example() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_4);
        }
      }
    };
    // Deletion adapter: the statement matches rows only on file_user_id, so every other field of
    // the passed object is ignored.
    this.__deletionAdapterOfUserFile = new EntityDeletionOrUpdateAdapter<UserFile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_file` WHERE `file_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFile value) {
        // A null id binds NULL, and in SQL `file_user_id = NULL` is never true, so such a delete
        // removes no row.
        if (value.getFile_user_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFile_user_id());
        }
      }
    };
    // Update adapter: rewrites all 29 columns of the row whose file_user_id matches the object.
    this.__updateAdapterOfUserFile = new EntityDeletionOrUpdateAdapter<UserFile>(__db) {
      @Override
      public String createQuery() {
        // Thirty placeholders: 1–29 are the SET values in the same order as the insert statement,
        // and 30 is the WHERE key. OR REPLACE makes a uniqueness conflict with another row delete
        // that other row instead of aborting the update.
        return "UPDATE OR REPLACE `user_file` SET `file_user_id` = ?,`username` = ?,`birthday` = ?,`gender` = ?,`address` = ?,`birth_city` = ?,`birth_province` = ?,`blood` = ?,`career` = ?,`career_state` = ?,`child` = ?,`child_num` = ?,`clear_hour` = ?,`couple` = ?,`device` = ?,`edu` = ?,`emotion_state` = ?,`father` = ?,`income` = ?,`is_solar` = ?,`mother` = ?,`nickname` = ?,`paid_status` = ?,`product_id` = ?,`region` = ?,`status` = ?,`user_id` = ?,`wed_day` = ?,`is_example` = ? WHERE `file_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFile value) {
        // Positions 1–29 repeat the insertion bind exactly, so a change to one bind method must be
        // copied into the other.
        if (value.getFile_user_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFile_user_id());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthday());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGender());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getBirth_city() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirth_city());
        }
        if (value.getBirth_province() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirth_province());
        }
        if (value.getBlood() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBlood());
        }
        if (value.getCareer() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCareer());
        }
        if (value.getCareer_state() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCareer_state());
        }
        final String _tmp;
        _tmp = converter.childToString(value.getChild());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getChild_num() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getChild_num());
        }
        if (value.getClear_hour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getClear_hour());
        }
        final String _tmp_1;
        _tmp_1 = converter.personToString(value.getCouple());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getDevice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDevice());
        }
        if (value.getEdu() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEdu());
        }
        if (value.getEmotion_state() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmotion_state());
        }
        final String _tmp_2;
        _tmp_2 = converter.personToString(value.getFather());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        if (value.getIncome() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIncome());
        }
        if (value.is_solar() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.is_solar());
        }
        final String _tmp_3;
        _tmp_3 = converter.personToString(value.getMother());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNickname());
        }
        if (value.getPaid_status() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPaid_status());
        }
        if (value.getProduct_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProduct_id());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegion());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getStatus());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUser_id());
        }
        if (value.getWed_day() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWed_day());
        }
        final Integer _tmp_4;
        _tmp_4 = value.is_example() == null ? null : (value.is_example() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_4);
        }
        // Position 30 comes from the same getter as position 1, so the updated row is the one
        // whose file_user_id equals the object's current id. The id itself cannot be changed
        // through this statement.
        if (value.getFile_user_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFile_user_id());
        }
      }
    };
  }

  /**
   * Inserts or replaces one UserFile as a single transaction.
   */
  @Override
  public void insert(UserFile file) {
    // Room check that this blocking call is not made inside a coroutine-suspending transaction of
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFile.insert(file);
      // Reached only if the adapter returns normally. If insert throws, the transaction is never
      // marked successful.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits when the transaction was marked successful and rolls back
      // otherwise, so a failed insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

}
