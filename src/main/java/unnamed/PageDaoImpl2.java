package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PageDaoImpl2 extends AppWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetInfo> __insertionAdapterOfWidgetInfo;

  private final EntityDeletionOrUpdateAdapter<WidgetInfo> __deletionAdapterOfWidgetInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PageDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetInfo = new EntityInsertionAdapter<WidgetInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.instance("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getConfig() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfig());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getVipStatus());
      }
    };
    this.__deletionAdapterOfWidgetInfo = new EntityDeletionOrUpdateAdapter<WidgetInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.instance("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getConfig() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfig());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getVipStatus());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfUpdateConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.instance("");
        return StringDecoder.instance("");
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.instance("");
        return StringDecoder.instance("");
      }
    };
  }

  @Override
  public List<WidgetInfo> queryByCodes(List<String> codes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.instance(""));
    _stringBuilder.append(StringDecoder.instance(""));
    _stringBuilder.append(StringDecoder.instance(""));
    final int _inputSize = codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.instance(""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetInfo _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        final String _tmpText4;
        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item_1 = new WidgetInfo(_tmpId,_tmpText1,_tmpText2,_tmpText3,_tmpText4,_tmpNumber1,_tmpNumber2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WidgetInfo> queryByCategory(String category) {
    final String _sql = StringDecoder.instance("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        final String _tmpText4;
        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item = new WidgetInfo(_tmpId,_tmpText1,_tmpText2,_tmpText3,_tmpText4,_tmpNumber1,_tmpNumber2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WidgetInfo getActiveById(int widgetId) {
    final String _sql = StringDecoder.instance("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final WidgetInfo _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        final String _tmpText4;
        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _result = new WidgetInfo(_tmpId,_tmpText1,_tmpText2,_tmpText3,_tmpText4,_tmpNumber1,_tmpNumber2);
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
  public void updateConfig(int widgetId, String text1) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConfig.acquire();
    int _argIndex = 1;
    if (text1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text1);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateConfig.release(_stmt);
    }
  }

  @Override
  public WidgetInfo getById(int widgetId) {
    final String _sql = StringDecoder.instance("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final WidgetInfo _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        final String _tmpText4;
        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _result = new WidgetInfo(_tmpId,_tmpText1,_tmpText2,_tmpText3,_tmpText4,_tmpNumber1,_tmpNumber2);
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
  public void markRemoved(int widgetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public WidgetInfo getByCode(String code) {
    final String _sql = StringDecoder.instance("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final WidgetInfo _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        final String _tmpText4;
        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _result = new WidgetInfo(_tmpId,_tmpText1,_tmpText2,_tmpText3,_tmpText4,_tmpNumber1,_tmpNumber2);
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
  public List<WidgetInfo> getSuperSmallWidgets() {
    final String _sql = StringDecoder.instance("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        final String _tmpText4;
        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item = new WidgetInfo(_tmpId,_tmpText1,_tmpText2,_tmpText3,_tmpText4,_tmpNumber1,_tmpNumber2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateAll(WidgetInfo... info) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfWidgetInfo.handleMultiple(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(WidgetInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWidgetInfo.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WidgetInfo> getActiveByCode(String code) {
    final String _sql = StringDecoder.instance("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.instance(""));
      final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        final String _tmpText4;
        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item = new WidgetInfo(_tmpId,_tmpText1,_tmpText2,_tmpText3,_tmpText4,_tmpNumber1,_tmpNumber2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
