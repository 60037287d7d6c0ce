/*
 * Stores DashboardBean objects in the dashboard table and reads them back, turning structured
 * fields into text with one shared Converters instance. Asset categories, enabled sections and the
 * three counter values each go through a pair of converter methods, one for each direction. A
 * value written by insert or update reads back the same only if that pair round-trips. The nested
 * DashboardCounters object is flattened into three columns on write (activities,
 * overdueAndPriority, history) and rebuilt on read. getDashboard and isEthacaProject look only at
 * the row with id 1, while getDashboards returns every row.
 */
package com.elrato.android.database.dao;

import dashboard.CounterValue;
import dashboard.DashboardBean;
import dashboard.DashboardCounters;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.AssetCategory;
import com.elrato.android.database.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDao_Impl implements DashboardDao {
  private final RoomDatabase __db;

  // This one Converters instance does every text conversion in this class, for all three adapters
  // and both read methods.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<DashboardBean> __insertionAdapterOfDashboardBean;

  private final EntityDeletionOrUpdateAdapter<DashboardBean> __deletionAdapterOfDashboardBean;

  private final EntityDeletionOrUpdateAdapter<DashboardBean> __updateAdapterOfDashboardBean;

  public DashboardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means writing a bean whose id already exists replaces that row. So
    // inserting again with id 1 overwrites the row that getDashboard and isEthacaProject read.
    this.__insertionAdapterOfDashboardBean = new EntityInsertionAdapter<DashboardBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dashboard` (`assetCategories`,`enabledSections`,`unreadNotifications`,`isIthaca`,`id`,`activities`,`overdueAndPriority`,`history`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardBean entity) {
        // Asset categories become one text column via ListToString, and a null converter result is
        // bound as SQL NULL. Bind positions 1 to 8 follow the column list of the INSERT.
        final String _tmp;
        _tmp = __converters.ListToString(entity.getAssetCategories());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1;
        // enabledSections uses saveList, a different converter from the asset categories one, and
        // is read back with restoreList.
        _tmp_1 = __converters.saveList(entity.getEnabledSections());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (entity.getUnreadNotifications() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUnreadNotifications());
        }
        if (entity.getIsIthaca() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIsIthaca());
        }
        // The id is bound as a number with no null branch, unlike the text columns around it.
        statement.bindLong(5, entity.getId());
        // Counters are dereferenced without a null check, and their three parts go to positions 6,
        // 7 and 8. So each bean written here must carry a counters object.
        final DashboardCounters _tmpCounters = entity.getCounters();
        final String _tmp_2;
        _tmp_2 = __converters.summaryDetailToString(_tmpCounters.getActivities());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __converters.summaryDetailToString(_tmpCounters.getOverdueAndPriority());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.summaryDetailToString(_tmpCounters.getHistory());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
      }
    };
    // Deletes by numeric id only; no other field is compared.
    this.__deletionAdapterOfDashboardBean = new EntityDeletionOrUpdateAdapter<DashboardBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `dashboard` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT stops on a constraint violation. The adapter binds the same eight columns as
    // the insert, then the id again at 9 for the WHERE clause, so the row keeps its key. If no row
    // has that id, nothing changes.
    this.__updateAdapterOfDashboardBean = new EntityDeletionOrUpdateAdapter<DashboardBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `dashboard` SET `assetCategories` = ?,`enabledSections` = ?,`unreadNotifications` = ?,`isIthaca` = ?,`id` = ?,`activities` = ?,`overdueAndPriority` = ?,`history` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardBean entity) {
        final String _tmp;
        _tmp = __converters.ListToString(entity.getAssetCategories());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.saveList(entity.getEnabledSections());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (entity.getUnreadNotifications() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUnreadNotifications());
        }
        if (entity.getIsIthaca() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIsIthaca());
        }
        statement.bindLong(5, entity.getId());
        final DashboardCounters _tmpCounters = entity.getCounters();
        final String _tmp_2;
        _tmp_2 = __converters.summaryDetailToString(_tmpCounters.getActivities());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __converters.summaryDetailToString(_tmpCounters.getOverdueAndPriority());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.summaryDetailToString(_tmpCounters.getHistory());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        statement.bindLong(9, entity.getId());
      }
    };
  }

  // Empty because the Converters instance is created by this class itself rather than supplied by
  // the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public DashboardBean getDashboard() {
    // The counter columns come first in the SELECT, so the cursor indices are 0 activities, 1
    // overdueAndPriority, 2 history, 3 assetCategories, 4 enabledSections, 5 unreadNotifications,
    // 6 isIthaca and 7 id. The reads below use these fixed numbers, so reordering the SELECT means
    // renumbering every read.
    final String _sql = "SELECT `activities`, `overdueAndPriority`, `history`, `dashboard`.`assetCategories` AS `assetCategories`, `dashboard`.`enabledSections` AS `enabledSections`, `dashboard`.`unreadNotifications` AS `unreadNotifications`, `dashboard`.`isIthaca` AS `isIthaca`, `dashboard`.`id` AS `id` FROM dashboard WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DashboardBean _result;
      // Only the first row is read. With no row of id 1, the method returns null rather than an
      // empty bean.
      if (_cursor.moveToFirst()) {
        final List<AssetCategory> _tmpAssetCategories;
        final String _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(3);
        }
        // A NULL column is passed to the converter as null, and whatever the converter returns for
        // null becomes the bean's list.
        _tmpAssetCategories = __converters.stringToList(_tmp);
        final List<String> _tmpEnabledSections;
        final String _tmp_1;
        if (_cursor.isNull(4)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(4);
        }
        _tmpEnabledSections = __converters.restoreList(_tmp_1);
        final String _tmpUnreadNotifications;
        if (_cursor.isNull(5)) {
          _tmpUnreadNotifications = null;
        } else {
          _tmpUnreadNotifications = _cursor.getString(5);
        }
        final String _tmpIsIthaca;
        if (_cursor.isNull(6)) {
          _tmpIsIthaca = null;
        } else {
          _tmpIsIthaca = _cursor.getString(6);
        }
        final CounterValue _tmpActivities;
        final String _tmp_2;
        if (_cursor.isNull(0)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(0);
        }
        _tmpActivities = __converters.stringToSummaryDetail(_tmp_2);
        final CounterValue _tmpOverdueAndPriority;
        final String _tmp_3;
        if (_cursor.isNull(1)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(1);
        }
        _tmpOverdueAndPriority = __converters.stringToSummaryDetail(_tmp_3);
        final CounterValue _tmpHistory;
        final String _tmp_4;
        if (_cursor.isNull(2)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(2);
        }
        _tmpHistory = __converters.stringToSummaryDetail(_tmp_4);
        // The three counter values are rebuilt into one DashboardCounters first, because the
        // bean's constructor takes the counters object rather than the separate values.
        final DashboardCounters _tmpCounters = new DashboardCounters(_tmpActivities,_tmpOverdueAndPriority,_tmpHistory);
        _result = new DashboardBean(_tmpCounters,_tmpAssetCategories,_tmpEnabledSections,_tmpUnreadNotifications,_tmpIsIthaca);
        // The constructor has no id parameter, so the id is read from index 7 and set afterwards
        // with setId.
        final int _tmpId;
        _tmpId = _cursor.getInt(7);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DashboardBean> getDashboards() {
    // Uses the same columns and index order as getDashboard but has no id filter, so every stored
    // dashboard is returned.
    final String _sql = "SELECT `activities`, `overdueAndPriority`, `history`, `dashboard`.`assetCategories` AS `assetCategories`, `dashboard`.`enabledSections` AS `enabledSections`, `dashboard`.`unreadNotifications` AS `unreadNotifications`, `dashboard`.`isIthaca` AS `isIthaca`, `dashboard`.`id` AS `id` FROM dashboard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from getCount, so an empty table gives an empty list rather than null.
      final List<DashboardBean> _result = new ArrayList<DashboardBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardBean _item;
        final List<AssetCategory> _tmpAssetCategories;
        final String _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(3);
        }
        _tmpAssetCategories = __converters.stringToList(_tmp);
        final List<String> _tmpEnabledSections;
        final String _tmp_1;
        if (_cursor.isNull(4)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(4);
        }
        _tmpEnabledSections = __converters.restoreList(_tmp_1);
        final String _tmpUnreadNotifications;
        if (_cursor.isNull(5)) {
          _tmpUnreadNotifications = null;
        } else {
          _tmpUnreadNotifications = _cursor.getString(5);
        }
        final String _tmpIsIthaca;
        if (_cursor.isNull(6)) {
          _tmpIsIthaca = null;
        } else {
          _tmpIsIthaca = _cursor.getString(6);
        }
        final CounterValue _tmpActivities;
        final String _tmp_2;
        if (_cursor.isNull(0)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(0);
        }
        _tmpActivities = __converters.stringToSummaryDetail(_tmp_2);
        final CounterValue _tmpOverdueAndPriority;
        final String _tmp_3;
        if (_cursor.isNull(1)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(1);
        }
        _tmpOverdueAndPriority = __converters.stringToSummaryDetail(_tmp_3);
        final CounterValue _tmpHistory;
        final String _tmp_4;
        if (_cursor.isNull(2)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(2);
        }
        _tmpHistory = __converters.stringToSummaryDetail(_tmp_4);
        final DashboardCounters _tmpCounters = new DashboardCounters(_tmpActivities,_tmpOverdueAndPriority,_tmpHistory);
        _item = new DashboardBean(_tmpCounters,_tmpAssetCategories,_tmpEnabledSections,_tmpUnreadNotifications,_tmpIsIthaca);
        final int _tmpId;
        _tmpId = _cursor.getInt(7);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends DashboardBean> dashboards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in one transaction, so a failure on any one rolls back the whole list. The
      // returned list holds one row id per bean, in input order.
      final List<Long> _result = __insertionAdapterOfDashboardBean.insertAndReturnIdsList(dashboards);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String isEthacaProject() {
    // The WHERE clause matches row 1 only when isIthaca is exactly the text '1', so the result is
    // either "1" or null. Null covers both a missing row and any other isIthaca value.
    final String _sql = "SELECT isIthaca FROM dashboard where id =1 AND isIthaca='1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final DashboardBean dashboardBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      __deletionAdapterOfDashboardBean.handle(dashboardBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DashboardBean dashboardBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      final long _result = __insertionAdapterOfDashboardBean.insertAndReturnId(dashboardBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DashboardBean dashboardBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE bound by the update adapter; a throw skips setTransactionSuccessful, so
      // the change is rolled back.
      __updateAdapterOfDashboardBean.handle(dashboardBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
