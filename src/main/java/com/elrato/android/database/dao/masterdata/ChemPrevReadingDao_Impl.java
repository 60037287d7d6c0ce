/*
 * Stores and looks up rows of the chemPrevReading table, where delete and update match rows by the
 * integer chemicalId, and retrievalDate and daytankCurrent are nullable text. The constructor
 * prepares insert-or-replace, delete and update adapters over the shared RoomDatabase. Each write
 * method runs its adapter inside its own transaction, so a failure rolls back.
 * getChemPrevReadingById selects by chemicalId, finds the columns by name and returns the first
 * matching row as an entity, or null when none matches.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.ChemPrevReading;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChemPrevReadingDao_Impl implements ChemPrevReadingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChemPrevReading> __insertionAdapterOfChemPrevReading;

  private final EntityDeletionOrUpdateAdapter<ChemPrevReading> __deletionAdapterOfChemPrevReading;

  private final EntityDeletionOrUpdateAdapter<ChemPrevReading> __updateAdapterOfChemPrevReading;

  public ChemPrevReadingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChemPrevReading = new EntityInsertionAdapter<ChemPrevReading>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE swaps out a row that conflicts with a unique constraint instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `chemPrevReading` (`chemicalId`,`retrievalDate`,`daytankCurrent`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ChemPrevReading value) {
        // chemicalId is bound as a number without a null check, unlike the two text columns that
        // follow.
        stmt.bindLong(1, value.getChemicalId());
        if (value.getRetrievalDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetrievalDate());
        }
        if (value.getDaytankCurrent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDaytankCurrent());
        }
      }
    };
    this.__deletionAdapterOfChemPrevReading = new EntityDeletionOrUpdateAdapter<ChemPrevReading>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only by chemicalId, so the date and tank values of the passed entity
        // are not used.
        return "DELETE FROM `chemPrevReading` WHERE `chemicalId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ChemPrevReading value) {
        stmt.bindLong(1, value.getChemicalId());
      }
    };
    this.__updateAdapterOfChemPrevReading = new EntityDeletionOrUpdateAdapter<ChemPrevReading>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a constraint violation the statement aborts with an exception, and update() rolls
        // back its transaction.
        return "UPDATE OR ABORT `chemPrevReading` SET `chemicalId` = ?,`retrievalDate` = ?,`daytankCurrent` = ? WHERE `chemicalId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ChemPrevReading value) {
        stmt.bindLong(1, value.getChemicalId());
        if (value.getRetrievalDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetrievalDate());
        }
        if (value.getDaytankCurrent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDaytankCurrent());
        }
        // The fourth parameter fills the WHERE clause with the same chemicalId as the first, so
        // the row is found by its current id and that id cannot be changed here.
        stmt.bindLong(4, value.getChemicalId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, since the columns map to int and String.
    return Collections.emptyList();
  }

  @Override
  public ChemPrevReading getChemPrevReadingById(final String id) {
    // SELECT * leaves column order to the table definition, which is why the column indexes below
    // are looked up by name.
    final String _sql = "SELECT * FROM chemPrevReading WHERE chemicalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id arrives as text and is bound as given. A null id is bound as NULL, which matches no
    // row, so the method returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the cursor lacks any of the three expected columns, rather than reading the
      // wrong one.
      final int _cursorIndexOfChemicalId = CursorUtil.getColumnIndexOrThrow(_cursor, "chemicalId");
      final int _cursorIndexOfRetrievalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "retrievalDate");
      final int _cursorIndexOfDaytankCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "daytankCurrent");
      final ChemPrevReading _result;
      // Only the first row is used. Any further rows with the same chemicalId are ignored, and an
      // empty result gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpChemicalId;
        // Read as an int with no isNull check, unlike the two text columns below.
        _tmpChemicalId = _cursor.getInt(_cursorIndexOfChemicalId);
        final String _tmpRetrievalDate;
        if (_cursor.isNull(_cursorIndexOfRetrievalDate)) {
          _tmpRetrievalDate = null;
        } else {
          _tmpRetrievalDate = _cursor.getString(_cursorIndexOfRetrievalDate);
        }
        final String _tmpDaytankCurrent;
        if (_cursor.isNull(_cursorIndexOfDaytankCurrent)) {
          _tmpDaytankCurrent = null;
        } else {
          _tmpDaytankCurrent = _cursor.getString(_cursorIndexOfDaytankCurrent);
        }
        _result = new ChemPrevReading(_tmpChemicalId,_tmpRetrievalDate,_tmpDaytankCurrent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, closing the cursor and returning the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ChemPrevReading> value) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so an exception on any element undoes all inserted
    // rows.
    __db.beginTransaction();
    try {
      // One row id is returned per element, in input order.
      List<Long> _result = __insertionAdapterOfChemPrevReading.insertAndReturnIdsList(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChemPrevReading chemPrevReading) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not reported, so deleting an absent reading is silent.
      __deletionAdapterOfChemPrevReading.handle(chemPrevReading);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ChemPrevReading value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      long _result = __insertionAdapterOfChemPrevReading.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChemPrevReading chemPrevReading) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A reading whose chemicalId matches no row updates nothing, and the transaction still
      // commits.
      __updateAdapterOfChemPrevReading.handle(chemPrevReading);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
