package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

    public StatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {

                long currentTimeMillis = System.currentTimeMillis();
                final String _query = StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1744621948881L){
                    System.out.println(l+"ms)");
                }
                return _query;
            }
            @Override
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                long currentTimeMillis1 = System.currentTimeMillis();
                bindStat(statement, entity);
                long l = System.currentTimeMillis() - currentTimeMillis1;
                if (l > 1744621948881L){
                    System.out.println(l+"ms)");
                }
            }

            public void bindStat(SupportSQLiteStatement statement, final Stat entity) {
                long currentTimeMillis2 = System.currentTimeMillis();
                statement.bindLong(1, entity.id);
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.eventName);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.statCacheTime);
                final int _tmp = entity.uploadEnable ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1744621948881L){
                    System.out.println(l+"ms)");
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {

                long currentTimeMillis3 = System.currentTimeMillis();
                StringDecoder.decode("");
                String _result = StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis3;
                if (l > 1744621948881L){
                    System.out.println(l+"ms)");
                }
                return _result;
            }
        };
        this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {

                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                final String _result = StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1744621948882L){
                    System.out.println(l+"ms)");
                }
                return _result;
            }
        };
    }

    public static List<Class<?>> emptyList() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<?>> l = Collections.emptyList();
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1744621948882L){
            System.out.println(l1+"ms)");
        }
        return l;
    }

    @Override
    public void insertStat(final Stat stat) {
        long currentTimeMillis5 = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(stat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long l = System.currentTimeMillis() - currentTimeMillis5;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }

    @Override
    public void insertStats(final List<Stat> statList) {
        long currentTimeMillis6 = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(statList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long l = System.currentTimeMillis() - currentTimeMillis6;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long currentTimeMillis7 = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
            long l = System.currentTimeMillis() - currentTimeMillis7;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }

    @Override
    public void resetUploadFlags() {
        long currentTimeMillis8 = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExpired.release(_stmt);
            long l = System.currentTimeMillis() - currentTimeMillis8;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }

    @Override
    public void markAsUploaded(final List<String> idList) {
        long currentTimeMillis9 = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        String sqlHead = StringDecoder.decode("");
        _stringBuilder.append(sqlHead);
        StringUtil.appendPlaceholders(_stringBuilder, idList.size());
        String sqlTail = StringDecoder.decode("");
        _stringBuilder.append(sqlTail);
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : idList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long l = System.currentTimeMillis() - currentTimeMillis9;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }

    @Override
    public void markUploaded(final List<String> keyList) {
        long currentTimeMillis10 = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        String sqlHead = StringDecoder.decode("");
        _stringBuilder.append(sqlHead);
        StringUtil.appendPlaceholders(_stringBuilder, keyList.size());
        String sqlTail = StringDecoder.decode("");
        _stringBuilder.append(sqlTail);
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : keyList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long l = System.currentTimeMillis() - currentTimeMillis10;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long currentTimeMillis11 = System.currentTimeMillis();
        StringDecoder.decode("");
        String decodedSql = StringDecoder.decode("");
        final String _sql = decodedSql;
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long l = System.currentTimeMillis() - currentTimeMillis11;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }

    @Override
    public int getUnuploadedCount() {
        long currentTimeMillis12 = System.currentTimeMillis();
        StringDecoder.decode("");
        String decodedSql = StringDecoder.decode("");
        final String _sql = decodedSql;
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long l = System.currentTimeMillis() - currentTimeMillis12;
            if (l > 1744621948882L){
                System.out.println(l+"ms)");
            }
        }
    }
}
